/*
 * Holds one order-list entry as a plain mutable data holder. Top-level order fields such as price,
 * VIN, member name and mobile number sit beside a nested VehicleStockSingleViewBean, which groups
 * the vehicle's specs and media links with a FeatureBean of three flag objects. Every member is a
 * getter or setter that reads or writes one field directly, with no checks, copies or derived
 * values. No call order is required, and any field never set keeps its Java default (null, 0 or
 * false).
 */
package adtv.ilinkedtech.com.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every reference field null,
 * price and createAt at 0 and checked false until the matching setters run.
 */
public class OrderListItemBeanNew {

    /**
     * Null until setVehicleStockSingleView is called; the getter returns the stored reference
     * itself, so changes made through that object show up on this entry too.
     */
    private VehicleStockSingleViewBean vehicleStockSingleView;
    private String brandName;
    /**
     * An int holds only whole values, from -2147483648 to 2147483647; the class fixes no currency
     * or unit for it.
     */
    private int price;
    /**
     * Typed as Object, so any value can be stored here and getTransactionDate returns it uncast; a
     * reader must check or cast the type itself.
     */
    private Object transactionDate;
    private String vinNo;
    private String vehicleUid;
    /**
     * Defaults to false, and nothing in this class changes it except setChecked, so it stays false
     * until some caller flips it.
     */
    private boolean checked;
    private String seriesName;
    private String modelName;

    private String vehicleColor;

    /**
     * A long that stays 0 when never set; the code gives it no unit or epoch, so a reader can't
     * tell an unset value from a real 0.
     */
    private long createAt;
    private String memberName;
    private String mobileNumber;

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

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public Object getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(Object transactionDate) {
        this.transactionDate = transactionDate;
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

    public VehicleStockSingleViewBean getVehicleStockSingleView() {
        return vehicleStockSingleView;
    }

    /**
     * The parameter name differs from the field, but the assignment targets the
     * vehicleStockSingleView field, and passing null clears it.
     */
    public void setVehicleStockSingleView(VehicleStockSingleViewBean vehicleStockSingleViewBean) {
        this.vehicleStockSingleView = vehicleStockSingleViewBean;
    }

    /**
     * Declared static, so an instance can be created on its own with new
     * OrderListItemBeanNew.VehicleStockSingleViewBean() without any outer entry object.
     */
    public static class VehicleStockSingleViewBean {

        /**
         * Most fields here are Object, so each keeps whatever value type its setter received;
         * getters return it uncast, and callers must check the runtime type before using it as a
         * string or number.
         */
        private Object angleUrl;
        private Object uid;
        private Object gearBox;
        private Object brandId;
        private Object brandName;
        private Object vinNo;
        private Object fuseSource;
        private Object modelId;
        private Object price;
        private Object modelName;
        /**
         * The int fields for seats, body length, width, height and doors default to 0 when never
         * set, which reads the same as a real 0.
         */
        private int noOfSeat;
        private Object bodyColorId;
        private Object bodyColorName;
        private Object seriesId;
        private Object interiorColorId;
        private Object interiorColorName;
        private Object seriesName;
        private int bodyLength;
        private int bodyWidth;
        private Object vehicleSalesUid;
        private int bodyHeight;
        private Object category;
        /**
         * Only this field and seriesBackgroundURL are typed String among the series media links;
         * the other series media fields are Object and need a type check before use as text.
         */
        private String seriesDefaultImageURL;
        private Object seriesSmallImageURL;
        private String seriesBackgroundURL;
        private Object seriesShowVideoURL;
        private Object seriesQRCodeText;
        private Object seriesQRCodeImageURL;
        private Object seriesShareURL;
        private int noOfDoors;
        private Object horsePower;
        private Object engineType;
        private Object engineLayout;
        private Object insideSmallImgUrl;
        private Object insideImgUrl;
        private Object outsideImgUrl;
        private FeatureBean feature;
        /**
         * Wildcard element type: callers can read elements only as Object and can add nothing but
         * null through this reference.
         */
        private List<?> seriesPdfURL;
        /**
         * Stored by reference: the setter keeps the caller's list and the getter hands the same
         * list back, so edits on either side appear in both; null stays null.
         */
        private List<String> outsideSmallImgUrl;


        public Object getUid() {
            return uid;
        }

        public void setUid(Object uid) {
            this.uid = uid;
        }

        public Object getPrice() {
            return price;
        }

        public void setPrice(Object price) {
            this.price = price;
        }

        public Object getBodyColorId() {
            return bodyColorId;
        }

        public void setBodyColorId(Object bodyColorId) {
            this.bodyColorId = bodyColorId;
        }

        public Object getBodyColorName() {
            return bodyColorName;
        }

        public void setBodyColorName(Object bodyColorName) {
            this.bodyColorName = bodyColorName;
        }

        public Object getInteriorColorId() {
            return interiorColorId;
        }

        public void setInteriorColorId(Object interiorColorId) {
            this.interiorColorId = interiorColorId;
        }

        public Object getInteriorColorName() {
            return interiorColorName;
        }

        public void setInteriorColorName(Object interiorColorName) {
            this.interiorColorName = interiorColorName;
        }

        public FeatureBean getFeature() {
            return feature;
        }

        /**
         * Replaces the whole FeatureBean reference at once; passing null removes all three flag
         * objects from this view.
         */
        public void setFeature(FeatureBean feature) {
            this.feature = feature;
        }

        public String getSeriesDefaultImageURL() {
            return seriesDefaultImageURL;
        }

        public void setSeriesDefaultImageURL(String seriesDefaultImageURL) {
            this.seriesDefaultImageURL = seriesDefaultImageURL;
        }

        public Object getSeriesSmallImageURL() {
            return seriesSmallImageURL;
        }

        public void setSeriesSmallImageURL(Object seriesSmallImageURL) {
            this.seriesSmallImageURL = seriesSmallImageURL;
        }

        public String getSeriesBackgroundURL() {
            return seriesBackgroundURL;
        }

        public void setSeriesBackgroundURL(String seriesBackgroundURL) {
            this.seriesBackgroundURL = seriesBackgroundURL;
        }

        public Object getSeriesShowVideoURL() {
            return seriesShowVideoURL;
        }

        public void setSeriesShowVideoURL(Object seriesShowVideoURL) {
            this.seriesShowVideoURL = seriesShowVideoURL;
        }

        public Object getSeriesQRCodeText() {
            return seriesQRCodeText;
        }

        public void setSeriesQRCodeText(Object seriesQRCodeText) {
            this.seriesQRCodeText = seriesQRCodeText;
        }

        public Object getSeriesQRCodeImageURL() {
            return seriesQRCodeImageURL;
        }

        public void setSeriesQRCodeImageURL(Object seriesQRCodeImageURL) {
            this.seriesQRCodeImageURL = seriesQRCodeImageURL;
        }

        public Object getSeriesShareURL() {
            return seriesShareURL;
        }

        public void setSeriesShareURL(Object seriesShareURL) {
            this.seriesShareURL = seriesShareURL;
        }

        public Object getAngleUrl() {
            return angleUrl;
        }

        public void setAngleUrl(Object angleUrl) {
            this.angleUrl = angleUrl;
        }

        public Object getGearBox() {
            return gearBox;
        }

        public void setGearBox(Object gearBox) {
            this.gearBox = gearBox;
        }

        public Object getBrandId() {
            return brandId;
        }

        public void setBrandId(Object brandId) {
            this.brandId = brandId;
        }

        public Object getBrandName() {
            return brandName;
        }

        public void setBrandName(Object brandName) {
            this.brandName = brandName;
        }

        public Object getVinNo() {
            return vinNo;
        }

        public void setVinNo(Object vinNo) {
            this.vinNo = vinNo;
        }

        public Object getFuseSource() {
            return fuseSource;
        }

        public void setFuseSource(Object fuseSource) {
            this.fuseSource = fuseSource;
        }

        public Object getModelId() {
            return modelId;
        }

        public void setModelId(Object modelId) {
            this.modelId = modelId;
        }


        public Object getModelName() {
            return modelName;
        }

        public void setModelName(Object modelName) {
            this.modelName = modelName;
        }

        public int getNoOfSeat() {
            return noOfSeat;
        }

        public void setNoOfSeat(int noOfSeat) {
            this.noOfSeat = noOfSeat;
        }

        public Object getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(Object seriesId) {
            this.seriesId = seriesId;
        }

        public Object getSeriesName() {
            return seriesName;
        }

        public void setSeriesName(Object seriesName) {
            this.seriesName = seriesName;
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

        public Object getVehicleSalesUid() {
            return vehicleSalesUid;
        }

        public void setVehicleSalesUid(Object vehicleSalesUid) {
            this.vehicleSalesUid = vehicleSalesUid;
        }

        public int getBodyHeight() {
            return bodyHeight;
        }

        public void setBodyHeight(int bodyHeight) {
            this.bodyHeight = bodyHeight;
        }

        public Object getCategory() {
            return category;
        }

        public void setCategory(Object category) {
            this.category = category;
        }

        public int getNoOfDoors() {
            return noOfDoors;
        }

        public void setNoOfDoors(int noOfDoors) {
            this.noOfDoors = noOfDoors;
        }

        public Object getHorsePower() {
            return horsePower;
        }

        public void setHorsePower(Object horsePower) {
            this.horsePower = horsePower;
        }

        public Object getEngineType() {
            return engineType;
        }

        public void setEngineType(Object engineType) {
            this.engineType = engineType;
        }

        public Object getEngineLayout() {
            return engineLayout;
        }

        public void setEngineLayout(Object engineLayout) {
            this.engineLayout = engineLayout;
        }

        public Object getInsideSmallImgUrl() {
            return insideSmallImgUrl;
        }

        public void setInsideSmallImgUrl(Object insideSmallImgUrl) {
            this.insideSmallImgUrl = insideSmallImgUrl;
        }

        public Object getInsideImgUrl() {
            return insideImgUrl;
        }

        public void setInsideImgUrl(Object insideImgUrl) {
            this.insideImgUrl = insideImgUrl;
        }

        public Object getOutsideImgUrl() {
            return outsideImgUrl;
        }

        public void setOutsideImgUrl(Object outsideImgUrl) {
            this.outsideImgUrl = outsideImgUrl;
        }

        public List<?> getSeriesPdfURL() {
            return seriesPdfURL;
        }

        public void setSeriesPdfURL(List<?> seriesPdfURL) {
            this.seriesPdfURL = seriesPdfURL;
        }

        public List<String> getOutsideSmallImgUrl() {
            return outsideSmallImgUrl;
        }

        public void setOutsideSmallImgUrl(List<String> outsideSmallImgUrl) {
            this.outsideSmallImgUrl = outsideSmallImgUrl;
        }

        /**
         * Static nested holder of three flag objects. Each starts null and stays null until its
         * setter runs, so callers must null-check a flag object before calling isValue or getType
         * on it.
         */
        public static class FeatureBean {

            // Field names match the JSON keys of the feature object
            private HillStartAssistBean 上坡辅助;
            /**
             * Java accepts non-ASCII identifiers like these. Each accessor repeats its field name
             * after get or set, so a rename has to change the field and both accessors together to
             * keep them paired.
             */
            private RearIndependentAcEnBean 后排独立空调_en;
            private ElectricTailgateBean 电尾门;


            public ElectricTailgateBean get电尾门() {
                return 电尾门;
            }

            /**
             * The English parameter name differs from the field; the assignment goes through this,
             * so the field is still the one written.
             */
            public void set电尾门(ElectricTailgateBean electricTailgate) {
                this.电尾门 = electricTailgate;
            }


            public HillStartAssistBean get上坡辅助() {
                return 上坡辅助;
            }

            public void set上坡辅助(HillStartAssistBean hillStartAssist) {
                this.上坡辅助 = hillStartAssist;
            }

            public RearIndependentAcEnBean get后排独立空调_en() {
                return 后排独立空调_en;
            }

            public void set后排独立空调_en(RearIndependentAcEnBean rearIndependentAcEn) {
                this.后排独立空调_en = rearIndependentAcEn;
            }

            /**
             * All three flag classes share one shape: a boolean value defaulting to false and a
             * String type defaulting to null. They are distinct types, so each FeatureBean setter
             * accepts only its own class.
             */
            public static class RearIndependentAcEnBean {

                /**
                 * Reads false both when never set and when set to false; nothing here tells the
                 * two cases apart.
                 */
                private boolean value;
                private String type;

                public boolean isValue() {
                    return value;
                }

                public void setValue(boolean value) {
                    this.value = value;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Same two fields and accessors as RearIndependentAcEnBean, kept as a separate type,
             * so set上坡辅助 accepts only this class.
             */
            public static class HillStartAssistBean {

                private boolean value;
                private String type;

                public boolean isValue() {
                    return value;
                }

                public void setValue(boolean value) {
                    this.value = value;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }


            /**
             * Same layout as the other two flag classes; set电尾门 takes only this type.
             */
            public static class ElectricTailgateBean {

                private boolean value;
                private String type;

                public boolean isValue() {
                    return value;
                }

                public void setValue(boolean value) {
                    this.value = value;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }
}
