/*
 * Carries one order-list entry, and the stock vehicle behind it, between Android components.
 * OrderListItemBean holds flat order fields plus a nested VehicleStockSingleViewBean. Both classes
 * implement Parcelable: each writes its fields in a fixed order in writeToParcel and reads them
 * back in the same order in a Parcel constructor, which its CREATOR calls. Order items are
 * compared by vehicleUid first and vinNo second, and hashCode stays constant to fit that. The
 * nested bean keeps feature and its JSON text featureJson side by side, and only the text crosses
 * the parcel.
 */
package adtv.ilinkedtech.com.bean;

import adtv.ilinkedtech.com.network.JsonUtils;
import adtv.ilinkedtech.com.util.JsonUtil;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Fields are public and also have accessors, so callers may set values either way and both routes
 * reach the same storage. The parcel carries whatever each field holds when writeToParcel runs.
 */
public class OrderListItemBean implements Parcelable {
    public String modelName; // 车款名称
    public String seriesName; // 车系名称
    public String brandName; // 品牌名称
    public String vehicleColor; // 卖车时颜色
    /**
     * Selection flag, false by default. In the parcel it travels as a single byte.
     */
    public boolean checked;
    /**
     * Raw long value, zero until set, written and read with writeLong and readLong.
     */
    public long createAt;// 创建时间
    public String memberName;
    public String mobileNumber;
    /**
     * Primitive double, so an item that is never priced reads 0.0, never null.
     */
    public double price;
    public String transactionDate;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * Boxed overload. A call with a Double argument binds here, while a plain double literal binds
     * to setPrice(double). Unboxing a null Double throws NullPointerException, so the argument
     * must not be null.
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Primitive overload. Both setPrice methods store into the same double field.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public String getVinNo() {
        return vinNo;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }

    public String getVehicleUid() {
        return vehicleUid;
    }

    public void setVehicleUid(String vehicleUid) {
        this.vehicleUid = vehicleUid;
    }

    /**
     * These two keys are what equals compares. vehicleUid is checked first, and vinNo is used only
     * when vehicleUid cannot decide.
     */
    public String vinNo;
    public String vehicleUid;
    public String status;
    /**
     * Optional nested stock record. It is parcelled with writeParcelable and readParcelable, which
     * carry a null reference through as null.
     */
    public VehicleStockSingleViewBean vehicleStockSingleView;
    public String bodyColorName;

    public VehicleStockSingleViewBean getVehicleStockSingleView() {
        return vehicleStockSingleView;
    }

    public void setVehicleStockSingleView(VehicleStockSingleViewBean vehicleStockSingleView) {
        this.vehicleStockSingleView = vehicleStockSingleView;
    }

    /**
     * Empty constructor for building an item field by field. Unparcelling goes through the
     * protected Parcel constructor instead.
     */
    public OrderListItemBean() {
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild items from a Parcel,
     * for example from Intent extras or a Bundle.
     */
    public static final Creator<OrderListItemBean> CREATOR = new Creator<OrderListItemBean>() {
        @Override
        public OrderListItemBean createFromParcel(Parcel in) {
            return new OrderListItemBean(in);
        }

        @Override
        public OrderListItemBean[] newArray(int size) {
            // The returned array has size slots, all null. Android fills them when it unparcels
            // typed arrays.
            return new OrderListItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no field carries a file descriptor, which holds because only strings, numbers
        // and a nested bean are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order is the wire format. The Parcel constructor must read the same types in
        // exactly this sequence. Inserting, dropping or reordering a field on one side only shifts
        // every later read, so values land in the wrong fields.
        parcel.writeString(this.modelName);
        parcel.writeString(this.seriesName);
        parcel.writeString(this.brandName);
        parcel.writeString(this.vehicleColor);
        // Parcel has no boolean write here, so true becomes byte 1 and false becomes byte 0.
        parcel.writeByte(this.checked ? (byte) 1 : (byte) 0);
        parcel.writeLong(this.createAt);
        parcel.writeString(this.memberName);
        parcel.writeString(this.mobileNumber);
        parcel.writeDouble(this.price);
        parcel.writeString(this.transactionDate);
        parcel.writeString(this.vinNo);
        parcel.writeString(this.vehicleUid);
        // The flags argument is passed through to the nested bean's writeToParcel.
        parcel.writeParcelable(this.vehicleStockSingleView, i);
    }

    /**
     * Mirrors writeToParcel step for step. Each read consumes the next value in the stream, so the
     * order of these lines is the contract.
     */
    protected OrderListItemBean(Parcel in) {
        this.modelName = in.readString();
        this.seriesName = in.readString();
        this.brandName = in.readString();
        this.vehicleColor = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 written above.
        this.checked = in.readByte() != 0;
        this.createAt = in.readLong();
        this.memberName = in.readString();
        this.mobileNumber = in.readString();
        this.price = in.readDouble();
        this.transactionDate = in.readString();
        this.vinNo = in.readString();
        this.vehicleUid = in.readString();
        // The nested class's loader lets readParcelable resolve VehicleStockSingleViewBean and its
        // CREATOR. The call returns null if null was written.
        this.vehicleStockSingleView = in.readParcelable(VehicleStockSingleViewBean.class.getClassLoader());
    }

    @Override
    public boolean equals(Object obj) {
        // The argument is cast before any check, so equals expects another OrderListItemBean or
        // null.
        OrderListItemBean other = (OrderListItemBean) obj;
        if (other == null || this == null) {
            return false;
        }

        // vehicleUid decides whenever both sides have one. For example, uids "A" and "B" with the
        // same vinNo compare unequal, because this branch returns before vinNo is looked at.
        if (!JsonUtils.isNullOrEmpty(other.vehicleUid) && !JsonUtils.isNullOrEmpty(this.vehicleUid)) {
            return other.vehicleUid.equals(this.vehicleUid);
        } else if (!JsonUtils.isNullOrEmpty(other.vinNo) && !JsonUtils.isNullOrEmpty(this.vinNo)) {
            // Reached when at least one side has no vehicleUid by JsonUtils.isNullOrEmpty. If both
            // have a vinNo, exact string equality on vinNo decides.
            return other.vinNo.equals(this.vinNo);
        } else {
            // With neither key present on both sides, the items are treated as different.
            return false;
        }
    }

    /**
     * Equal items may share only their vehicleUid or only their vinNo (see equals), so no field is
     * common to all of them: every item gets the same hash, and equals decides.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Stock vehicle detail attached to an order item. All state is private behind getters and
     * setters. Ids, price and dimensions are primitives that default to zero, and names, URLs and
     * lists default to null.
     */
    public static class VehicleStockSingleViewBean implements Parcelable {
        private long uid;
        private double price;
        private long bodyColorId;
        private String bodyColorName;
        private long interiorColorId;
        private String interiorColorName;
        private String seriesSmallImageURL;
        private String seriesShowVideoURL;
        private String seriesQRCodeText;
        private String seriesQRCodeImageURL;
        private String seriesShareURL;
        private long brandId;
        private String brandName;
        private long seriesId;
        private String seriesName;
        private long modelId;
        private String modelName;
        private String vinNo;
        private String fuseSource;
        private String horsePower;
        private String engineType;
        private String engineLayout;
        private String insideSmallImgUrl;
        private String insideImgUrl;
        private String outsideImgUrl;
        private String angleUrl;
        private String gearBox;
        private String category;
        private String vehicleSalesUid;
        /**
         * Cached JSON text of feature. It is filled lazily by getFeatureJson, refreshed by
         * setFeature, and is the only form of feature that is parcelled.
         */
        private String featureJson;
        /**
         * Untyped feature payload. It is converted to text through JsonUtil.toJson.
         */
        private Object feature;
        private String seriesDefaultImageURL;
        private String seriesBackgroundURL;
        private int noOfSeat;
        private int bodyLength;
        private int bodyWidth;
        private int bodyHeight;
        private int noOfDoors;
        private List<String> seriesPdfURL;
        private List<String> outsideSmallImgUrl;

        /**
         * Lazy cache. Once featureJson is non-null, later calls return it unchanged, even if the
         * feature field has since been replaced without going through setFeature.
         */
        public String getFeatureJson() {
            if (featureJson == null) {
                // Runs only when no text is cached yet, for example when feature was filled in
                // directly rather than through setFeature.
                featureJson = JsonUtil.toJson(feature);
            }
            return featureJson;
        }

        /**
         * Stores the text as given, without touching feature, so the two can disagree until
         * setFeature is called.
         */
        public void setFeatureJson(String featureJson) {
            this.featureJson = featureJson;
        }

        public Object getFeature() {
            return feature;
        }

        public void setFeature(Object feature) {
            // A non-null feature is serialised at once, so featureJson tracks it. Passing null
            // clears feature but keeps the last featureJson, and getFeatureJson then goes on
            // returning that older text.
            if (feature != null) {
                featureJson = JsonUtil.toJson(feature);
            }
            this.feature = feature;
        }

        public String getSeriesDefaultImageURL() {
            return seriesDefaultImageURL;
        }

        public void setSeriesDefaultImageURL(String seriesDefaultImageURL) {
            this.seriesDefaultImageURL = seriesDefaultImageURL;
        }

        public String getSeriesBackgroundURL() {
            return seriesBackgroundURL;
        }

        public void setSeriesBackgroundURL(String seriesBackgroundURL) {
            this.seriesBackgroundURL = seriesBackgroundURL;
        }

        public int getNoOfSeat() {
            return noOfSeat;
        }

        public void setNoOfSeat(int noOfSeat) {
            this.noOfSeat = noOfSeat;
        }

        public int getBodyLength() {
            return bodyLength;
        }

        public void setBodyLength(int bodyLength) {
            this.bodyLength = bodyLength;
        }

        public int getBodyWidth() {
            return bodyWidth;
        }

        public void setBodyWidth(int bodyWidth) {
            this.bodyWidth = bodyWidth;
        }

        public int getBodyHeight() {
            return bodyHeight;
        }

        public void setBodyHeight(int bodyHeight) {
            this.bodyHeight = bodyHeight;
        }

        public int getNoOfDoors() {
            return noOfDoors;
        }

        public void setNoOfDoors(int noOfDoors) {
            this.noOfDoors = noOfDoors;
        }

        public List<String> getSeriesPdfURL() {
            return seriesPdfURL;
        }

        public void setSeriesPdfURL(List<String> seriesPdfURL) {
            this.seriesPdfURL = seriesPdfURL;
        }

        public List<String> getOutsideSmallImgUrl() {
            return outsideSmallImgUrl;
        }

        public void setOutsideSmallImgUrl(List<String> outsideSmallImgUrl) {
            this.outsideSmallImgUrl = outsideSmallImgUrl;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public long getBodyColorId() {
            return bodyColorId;
        }

        public void setBodyColorId(long bodyColorId) {
            this.bodyColorId = bodyColorId;
        }

        public String getBodyColorName() {
            return bodyColorName;
        }

        public void setBodyColorName(String bodyColorName) {
            this.bodyColorName = bodyColorName;
        }

        public long getInteriorColorId() {
            return interiorColorId;
        }

        public void setInteriorColorId(long interiorColorId) {
            this.interiorColorId = interiorColorId;
        }

        public String getInteriorColorName() {
            return interiorColorName;
        }

        public void setInteriorColorName(String interiorColorName) {
            this.interiorColorName = interiorColorName;
        }

        public String getSeriesSmallImageURL() {
            return seriesSmallImageURL;
        }

        public void setSeriesSmallImageURL(String seriesSmallImageURL) {
            this.seriesSmallImageURL = seriesSmallImageURL;
        }

        public String getSeriesShowVideoURL() {
            return seriesShowVideoURL;
        }

        public void setSeriesShowVideoURL(String seriesShowVideoURL) {
            this.seriesShowVideoURL = seriesShowVideoURL;
        }

        public String getSeriesQRCodeText() {
            return seriesQRCodeText;
        }

        public void setSeriesQRCodeText(String seriesQRCodeText) {
            this.seriesQRCodeText = seriesQRCodeText;
        }

        public String getSeriesQRCodeImageURL() {
            return seriesQRCodeImageURL;
        }

        public void setSeriesQRCodeImageURL(String seriesQRCodeImageURL) {
            this.seriesQRCodeImageURL = seriesQRCodeImageURL;
        }

        public String getSeriesShareURL() {
            return seriesShareURL;
        }

        public void setSeriesShareURL(String seriesShareURL) {
            this.seriesShareURL = seriesShareURL;
        }

        public long getBrandId() {
            return brandId;
        }

        public void setBrandId(long brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public long getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(long seriesId) {
            this.seriesId = seriesId;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public long getModelId() {
            return modelId;
        }

        public void setModelId(long modelId) {
            this.modelId = modelId;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getVinNo() {
            return vinNo;
        }

        public void setVinNo(String vinNo) {
            this.vinNo = vinNo;
        }

        public String getFuseSource() {
            return fuseSource;
        }

        public void setFuseSource(String fuseSource) {
            this.fuseSource = fuseSource;
        }

        public String getHorsePower() {
            return horsePower;
        }

        public void setHorsePower(String horsePower) {
            this.horsePower = horsePower;
        }

        public String getEngineType() {
            return engineType;
        }

        public void setEngineType(String engineType) {
            this.engineType = engineType;
        }

        public String getEngineLayout() {
            return engineLayout;
        }

        public void setEngineLayout(String engineLayout) {
            this.engineLayout = engineLayout;
        }

        public String getInsideSmallImgUrl() {
            return insideSmallImgUrl;
        }

        public void setInsideSmallImgUrl(String insideSmallImgUrl) {
            this.insideSmallImgUrl = insideSmallImgUrl;
        }

        public String getInsideImgUrl() {
            return insideImgUrl;
        }

        public void setInsideImgUrl(String insideImgUrl) {
            this.insideImgUrl = insideImgUrl;
        }

        public String getOutsideImgUrl() {
            return outsideImgUrl;
        }

        public void setOutsideImgUrl(String outsideImgUrl) {
            this.outsideImgUrl = outsideImgUrl;
        }

        public String getAngleUrl() {
            return angleUrl;
        }

        public void setAngleUrl(String angleUrl) {
            this.angleUrl = angleUrl;
        }

        public String getGearBox() {
            return gearBox;
        }

        public void setGearBox(String gearBox) {
            this.gearBox = gearBox;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getVehicleSalesUid() {
            return vehicleSalesUid;
        }

        public void setVehicleSalesUid(String vehicleSalesUid) {
            this.vehicleSalesUid = vehicleSalesUid;
        }

        /**
         * Zero flags. None of the fields is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Fixed wire order for the nested bean. The Parcel constructor reads the same types in
            // this sequence, so any new field must be added at the same position in both methods.
            parcel.writeLong(this.uid);
            parcel.writeDouble(this.price);
            parcel.writeLong(this.bodyColorId);
            parcel.writeString(this.bodyColorName);
            parcel.writeLong(this.interiorColorId);
            parcel.writeString(this.interiorColorName);
            parcel.writeString(this.seriesSmallImageURL);
            parcel.writeString(this.seriesShowVideoURL);
            parcel.writeString(this.seriesQRCodeText);
            parcel.writeString(this.seriesQRCodeImageURL);
            parcel.writeString(this.seriesShareURL);
            parcel.writeLong(this.brandId);
            parcel.writeString(this.brandName);
            parcel.writeLong(this.seriesId);
            parcel.writeString(this.seriesName);
            parcel.writeLong(this.modelId);
            parcel.writeString(this.modelName);
            parcel.writeString(this.vinNo);
            parcel.writeString(this.fuseSource);
            parcel.writeString(this.horsePower);
            parcel.writeString(this.engineType);
            parcel.writeString(this.engineLayout);
            parcel.writeString(this.insideSmallImgUrl);
            parcel.writeString(this.insideImgUrl);
            parcel.writeString(this.outsideImgUrl);
            parcel.writeString(this.angleUrl);
            parcel.writeString(this.gearBox);
            parcel.writeString(this.category);
            parcel.writeString(this.vehicleSalesUid);
            // Only the JSON form crosses the parcel. feature itself is not written, so after
            // unparcelling getFeature returns null while getFeatureJson still returns the text.
            // getFeatureJson serialises a feature that the JSON parser filled in directly.
            parcel.writeString(getFeatureJson());
            parcel.writeString(this.seriesDefaultImageURL);
            parcel.writeString(this.seriesBackgroundURL);
            // The dimension and seat counts are plain ints, so zero is written for any value never
            // set.
            parcel.writeInt(this.noOfSeat);
            parcel.writeInt(this.bodyLength);
            parcel.writeInt(this.bodyWidth);
            parcel.writeInt(this.bodyHeight);
            parcel.writeInt(this.noOfDoors);
            // writeStringList writes a null list as a null marker, and createStringArrayList turns
            // that marker back into null rather than an empty list.
            parcel.writeStringList(this.seriesPdfURL);
            parcel.writeStringList(this.outsideSmallImgUrl);
        }

        /**
         * Empty constructor for building the bean through setters, or by filling its fields
         * directly.
         */
        public VehicleStockSingleViewBean() {
        }

        /**
         * Reads in the exact order writeToParcel wrote. Only the CREATOR below calls this
         * constructor.
         */
        protected VehicleStockSingleViewBean(Parcel in) {
            this.uid = in.readLong();
            this.price = in.readDouble();
            this.bodyColorId = in.readLong();
            this.bodyColorName = in.readString();
            this.interiorColorId = in.readLong();
            this.interiorColorName = in.readString();
            this.seriesSmallImageURL = in.readString();
            this.seriesShowVideoURL = in.readString();
            this.seriesQRCodeText = in.readString();
            this.seriesQRCodeImageURL = in.readString();
            this.seriesShareURL = in.readString();
            this.brandId = in.readLong();
            this.brandName = in.readString();
            this.seriesId = in.readLong();
            this.seriesName = in.readString();
            this.modelId = in.readLong();
            this.modelName = in.readString();
            this.vinNo = in.readString();
            this.fuseSource = in.readString();
            this.horsePower = in.readString();
            this.engineType = in.readString();
            this.engineLayout = in.readString();
            this.insideSmallImgUrl = in.readString();
            this.insideImgUrl = in.readString();
            this.outsideImgUrl = in.readString();
            this.angleUrl = in.readString();
            this.gearBox = in.readString();
            this.category = in.readString();
            this.vehicleSalesUid = in.readString();
            // Only the text is restored. feature stays null, and because featureJson is non-null,
            // getFeatureJson returns this text without converting anything.
            this.featureJson = in.readString();
            this.seriesDefaultImageURL = in.readString();
            this.seriesBackgroundURL = in.readString();
            this.noOfSeat = in.readInt();
            this.bodyLength = in.readInt();
            this.bodyWidth = in.readInt();
            this.bodyHeight = in.readInt();
            this.noOfDoors = in.readInt();
            // The lists come back as new ArrayList instances holding the parcelled strings. A null
            // list stays null.
            this.seriesPdfURL = in.createStringArrayList();
            this.outsideSmallImgUrl = in.createStringArrayList();
        }

        /**
         * Found by name when the outer bean calls readParcelable. It must stay public, static and
         * named CREATOR.
         */
        public static final Creator<VehicleStockSingleViewBean> CREATOR = new Creator<VehicleStockSingleViewBean>() {
            @Override
            public VehicleStockSingleViewBean createFromParcel(Parcel in) {
                return new VehicleStockSingleViewBean(in);
            }

            @Override
            public VehicleStockSingleViewBean[] newArray(int size) {
                // The array is sized for size elements, all null until filled.
                return new VehicleStockSingleViewBean[size];
            }
        };

    }
}
