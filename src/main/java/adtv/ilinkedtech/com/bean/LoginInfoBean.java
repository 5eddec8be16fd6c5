/*
 * Holds a user's login and session details, and keeps the credential subset across launches in the
 * preference store. saveLoginInfo encrypts the password and value with a fixed passphrase, then
 * writes them next to the plain user name. getLoginInfo reads those entries back and decrypts them
 * with the same passphrase, so both methods must change together. The other fields are session
 * attributes that move between Android components through the Parcelable implementation.
 */
package adtv.ilinkedtech.com.bean;

import adtv.ilinkedtech.com.image.PreferenceHelper;
import adtv.ilinkedtech.com.util.AesCrypto;
import adtv.ilinkedtech.com.util.ContextUtil;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 类描述：登录信息实体<br/>
 */
public class LoginInfoBean implements Parcelable {

    /**
     * 该方法会读取上次缓存的登录信息
     *
     * @return 登录实体
     */
    public static LoginInfoBean getLoginInfo() {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(ContextUtil
                .getContext());

        String userName = preferenceHelper.getUserName();
        String password = preferenceHelper.getStringOrDefault("password", null);
        String value = preferenceHelper.getStringOrDefault("value", null);

        LoginInfoBean loginInfoBean = null;
        // The result is null unless the user name, password and value are all non-empty, so
        // callers must treat null as no saved login; a partial save also gives null.
        if (!TextUtils.isEmpty(userName)
                && !TextUtils.isEmpty(password)
                && !TextUtils.isEmpty(value)) {
            // This passphrase must match the one in saveLoginInfo, or earlier stored entries will
            // not decrypt to the text that was saved.
            password = AesCrypto.decryptString("ishop-supplier", password);
            value = AesCrypto.decryptString("ishop-supplier", value);

            loginInfoBean = new LoginInfoBean();
            loginInfoBean.setUserName(userName);
            loginInfoBean.setPassword(password);
            loginInfoBean.setValue(value);
        }

        return loginInfoBean;
    }

    /**
     * 该方法会存储登录信息必要项
     *
     * @param loginInfoBean 登录实体
     */
    public static void saveLoginInfo(LoginInfoBean loginInfoBean) {
        // A null bean is rejected before anything is written, so it never leaves partial entries
        // behind.
        if (loginInfoBean == null) {
            throw new IllegalArgumentException("login info bean cannot be null.");
        }

        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(ContextUtil
                .getContext());

        // Only the password and value are encrypted; the user name is stored as plain text.
        String password = AesCrypto.encryptString("ishop-supplier", loginInfoBean.getPassword());
        String value = AesCrypto.encryptString("ishop-supplier", loginInfoBean.getValue());

        // These keys must match what getLoginInfo reads back; that method fetches the user name
        // through getUserName rather than by this key.
        preferenceHelper.putString("user_name", loginInfoBean.getUserName());
        preferenceHelper.putString("password", password);
        preferenceHelper.putString("value", value);
    }

    /**
     * 用户名
     */
    private String userName;
    /**
     * 密码
     */
    private String password;

    private String status;

    /**
     * saveLoginInfo stores this encrypted next to the password, and it must be non-empty for
     * getLoginInfo to return a bean.
     */
    private String value;
    private String role;
    private String locale;
    private String speechRecognitionLocale;
    private String displayCustomerNameOrder;


    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getSpeechRecognitionLocale() {
        return speechRecognitionLocale;
    }

    public void setSpeechRecognitionLocale(String speechRecognitionLocale) {
        this.speechRecognitionLocale = speechRecognitionLocale;
    }

    public String getDisplayCustomerNameOrder() {
        return displayCustomerNameOrder;
    }

    public void setDisplayCustomerNameOrder(String displayCustomerNameOrder) {
        this.displayCustomerNameOrder = displayCustomerNameOrder;
    }

    @Override
    public int describeContents() {
        // Returns zero because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.value);
        dest.writeString(this.role);
        dest.writeString(this.locale);
        dest.writeString(this.speechRecognitionLocale);
        dest.writeString(this.displayCustomerNameOrder);
    }

    public LoginInfoBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; adding a field in only one
     * of the two places shifts every later value.
     */
    protected LoginInfoBean(Parcel in) {
        this.status = in.readString();
        this.value = in.readString();
        this.role = in.readString();
        this.locale = in.readString();
        this.speechRecognitionLocale = in.readString();
        this.displayCustomerNameOrder = in.readString();
    }

    /**
     * Android finds this public static field by name when it rebuilds instances from a parcel.
     */
    public static final Parcelable.Creator<LoginInfoBean> CREATOR = new Parcelable.Creator<LoginInfoBean>() {
        @Override
        public LoginInfoBean createFromParcel(Parcel source) {
            return new LoginInfoBean(source);
        }

        @Override
        public LoginInfoBean[] newArray(int size) {
            return new LoginInfoBean[size];
        }
    };

    @Override
    public String toString() {
        return "LoginInfoBean{" +
                "userName='" + userName + '\'' +
                ", password='" + password + '\'' +
                ", status='" + status + '\'' +
                ", value='" + value + '\'' +
                ", role='" + role + '\'' +
                ", locale='" + locale + '\'' +
                ", speechRecognitionLocale='" + speechRecognitionLocale + '\'' +
                ", displayCustomerNameOrder='" + displayCustomerNameOrder + '\'' +
                '}';
    }
}
