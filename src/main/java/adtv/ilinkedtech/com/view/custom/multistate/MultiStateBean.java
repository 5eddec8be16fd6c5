/*
 * Holds one entry of a toggler's state list and flattens it to a Parcel and back. writeToParcel
 * and the Parcel constructor must handle the three fields in the same order, or values land in the
 * wrong fields. CREATOR is what the platform calls to rebuild the bean.
 */
package adtv.ilinkedtech.com.view.custom.multistate;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One state of a MultiStateToggler: its index in the toggler's list, the text shown for it and
 * whether it is the selected one. Parcelable so a toggler can keep its list in a Bundle.
 */
public class MultiStateBean implements Parcelable {

    protected int position;
    protected String state;
    protected boolean isSelected;

    /**
     * Leaves position at 0, state null and isSelected false.
     */
    public MultiStateBean() {
    }

    public MultiStateBean(int position, String state, boolean selected) {
        this.position = position;
        this.state = state;
        this.isSelected = selected;
    }

    /**
     * Reads position, state and isSelected in the order writeToParcel writes them.
     */
    protected MultiStateBean(Parcel in) {
        this.position = in.readInt();
        this.state = in.readString();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.isSelected = in.readByte() != 0;
    }

    public int getPosition() {
        return position;
    }

    public String getState() {
        return state;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
        dest.writeString(this.state);
        // The flag travels as one byte, 1 for selected, which the != 0 test in the Parcel
        // constructor reads back.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels, so renaming it
     * stops the list from being restored out of a Bundle.
     */
    public static final Parcelable.Creator<MultiStateBean> CREATOR = new Parcelable.Creator<MultiStateBean>() {
        @Override
        public MultiStateBean createFromParcel(Parcel source) {
            return new MultiStateBean(source);
        }

        @Override
        public MultiStateBean[] newArray(int size) {
            return new MultiStateBean[size];
        }
    };

    @Override
    public String toString() {
        return "MultiStateBean{" +
                "position=" + position +
                ", state='" + state + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
