/*
 * Makes a MultiStateBean parcelable. writeToParcel lets the superclass write first and then
 * appends the inherited position, state and isSelected fields, and the Parcel constructor calls
 * super(in) before reading those three in the same order. CREATOR exposes that constructor so the
 * platform can rebuild instances.
 */
package adtv.ilinkedtech.com.bean;

import adtv.ilinkedtech.com.view.custom.multistate.MultiStateBean;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public class OrderSortMultiStateBean extends MultiStateBean implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.position);
        dest.writeString(this.state);
        // A boolean goes out as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public OrderSortMultiStateBean() {
    }

    protected OrderSortMultiStateBean(Parcel in) {
        super(in);
        this.position = in.readInt();
        this.state = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<OrderSortMultiStateBean> CREATOR = new Parcelable.Creator<OrderSortMultiStateBean>() {
        @Override
        public OrderSortMultiStateBean createFromParcel(Parcel source) {
            return new OrderSortMultiStateBean(source);
        }

        @Override
        public OrderSortMultiStateBean[] newArray(int size) {
            return new OrderSortMultiStateBean[size];
        }
    };
}
