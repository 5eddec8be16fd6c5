/*
 * Carries a response made of a status string, a message and a list of OrderListItemBean entries,
 * with field-by-field equality and Android Parcel support. writeToParcel writes status, message
 * and then the typed list, and the Parcel constructor reads them back in that same order,
 * rebuilding each item through OrderListItemBean.CREATOR. CREATOR is how the platform reaches that
 * constructor.
 */
package adtv.ilinkedtech.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderListResultBean implements Parcelable {

    private String status;
    private String message;
    private List<OrderListItemBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<OrderListItemBean> getData() {
        return data;
    }

    public void setData(List<OrderListItemBean> data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once; a null or non-matching argument fails instanceof
        // and falls through to false.
        if (this == obj) return true;
        if (obj instanceof OrderListResultBean) {
            OrderListResultBean temp = (OrderListResultBean) obj;

            // A null field equals only a null field.
            return (status == null ? temp.status == null : status.equals(temp.status))
                    && (message == null ? temp.message == null : message.equals(temp.message))
                    && (data == null ? temp.data == null : data.equals(temp.data));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal beans get equal hashes. A
        // null field hashes as 0.
        int result = status != null ? status.hashCode() : 0;
        // Example: with status "ok" and both other fields null, each null adds 0 before the next
        // multiply, so the result is 31*31*"ok".hashCode().
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OrderListResultBean{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the Parcel constructor reads in exactly this sequence, so any added or
        // reordered write needs the same change there or later fields read the wrong bytes.
        dest.writeString(this.status);
        dest.writeString(this.message);
        dest.writeTypedList(this.data);
    }

    /**
     * Leaves all three fields null; equals and hashCode handle that state without throwing.
     */
    public OrderListResultBean() {
    }

    protected OrderListResultBean(Parcel in) {
        this.status = in.readString();
        this.message = in.readString();
        this.data = in.createTypedArrayList(OrderListItemBean.CREATOR);
    }

    public static final Parcelable.Creator<OrderListResultBean> CREATOR = new Parcelable.Creator<OrderListResultBean>() {
        @Override
        public OrderListResultBean createFromParcel(Parcel source) {
            return new OrderListResultBean(source);
        }

        @Override
        public OrderListResultBean[] newArray(int size) {
            return new OrderListResultBean[size];
        }
    };
}
