/*
 * Defines the response to a recommended-apps request on the Wire protobuf runtime: a required
 * state and msg plus a repeated list of ObjApp entries, each carrying seven required string
 * fields. Both types are immutable and are built through nested Builders. Each build() checks
 * required fields and then calls the private builder constructor. equals compares every field, and
 * hashCode is computed once and cached in the inherited hashCode field. The list sits directly on
 * the outer message, with no intermediate wrapper.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class RecommendedAppResp extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * These are constants only. The constructor never falls back to them, so unset fields stay
     * null.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";
    public static final List<ObjApp> DEFAULT_OBJAPP = Collections.emptyList();

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String msg;

    /**
     * A repeated field of nested messages. It is not REQUIRED, so build() accepts it unset.
     */
    @ProtoField(tag = 3, messageType = ObjApp.class, label = REPEATED)
    public final List<ObjApp> objApp;

    /**
     * No required-field check happens here. objApp is passed through immutableCopyOf, while state
     * and msg are stored as given.
     */
    public RecommendedAppResp(Long state, String msg, List<ObjApp> objApp) {
        this.state = state;
        this.msg = msg;
        this.objApp = immutableCopyOf(objApp);
    }

    private RecommendedAppResp(Builder builder) {
        this(builder.state, builder.msg, builder.objApp);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof RecommendedAppResp)) return false;
        RecommendedAppResp o = (RecommendedAppResp) obj;
        return equals(state, o.state)
                && equals(msg, o.msg)
                && equals(objApp, o.objApp);
    }

    @Override
    public int hashCode() {
        // 0 marks a hash not yet computed, and the fields are final, so the cached value stays
        // valid. Example: state 0, empty msg and an empty objApp list give 0, then 0, then 0*37+1
        // = 1, since an empty List hashes to 1. A null list would also contribute 1.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            result = result * 37 + (objApp != null ? objApp.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RecommendedAppResp> {

        public Long state;
        public String msg;
        public List<ObjApp> objApp;

        public Builder() {
        }

        /**
         * A null message leaves every field null. objApp goes through copyOf rather than being
         * assigned directly.
         */
        public Builder(RecommendedAppResp message) {
            super(message);
            if (message != null) {
                this.state = message.state;
                this.msg = message.msg;
                this.objApp = copyOf(message.objApp);
            }
        }

        public Builder state(Long state) {
            this.state = state;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder objApp(List<ObjApp> objApp) {
            // checkForNulls is applied when the list is set, not deferred to build().
            this.objApp = checkForNulls(objApp);
            return this;
        }

        @Override
        public RecommendedAppResp build() {
            // Only state and msg are REQUIRED, so a response with no apps still builds.
            checkRequiredFields();
            return new RecommendedAppResp(this);
        }
    }

    /**
     * One recommended app. All seven string fields are REQUIRED, including appSize, which is held
     * as a String rather than a number.
     */
    public static final class ObjApp extends Message {

        private static final long serialVersionUID = 0L;

        public static final String DEFAULT_APPNAME = "";
        public static final String DEFAULT_APPVERSION = "";
        public static final String DEFAULT_APPPACKAGENAME = "";
        public static final String DEFAULT_APPLOGO = "";
        public static final String DEFAULT_APPSIZE = "";
        public static final String DEFAULT_APPBRIEFDESC = "";
        public static final String DEFAULT_DOWNLOADURL = "";

        @ProtoField(tag = 1, type = STRING, label = REQUIRED)
        public final String appName;

        @ProtoField(tag = 2, type = STRING, label = REQUIRED)
        public final String appVersion;

        @ProtoField(tag = 3, type = STRING, label = REQUIRED)
        public final String appPackageName;

        @ProtoField(tag = 4, type = STRING, label = REQUIRED)
        public final String appLogo;

        @ProtoField(tag = 5, type = STRING, label = REQUIRED)
        public final String appSize;

        @ProtoField(tag = 6, type = STRING, label = REQUIRED)
        public final String appBriefDesc;

        @ProtoField(tag = 7, type = STRING, label = REQUIRED)
        public final String downloadUrl;

        public ObjApp(String appName, String appVersion, String appPackageName, String appLogo, String appSize, String appBriefDesc, String downloadUrl) {
            this.appName = appName;
            this.appVersion = appVersion;
            this.appPackageName = appPackageName;
            this.appLogo = appLogo;
            this.appSize = appSize;
            this.appBriefDesc = appBriefDesc;
            this.downloadUrl = downloadUrl;
        }

        private ObjApp(Builder builder) {
            // All seven parameters are Strings, so an argument out of order still compiles. The
            // order must follow the public constructor, which follows tags 1 to 7.
            this(builder.appName, builder.appVersion, builder.appPackageName, builder.appLogo, builder.appSize, builder.appBriefDesc, builder.downloadUrl);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof ObjApp)) return false;
            ObjApp o = (ObjApp) obj;
            return equals(appName, o.appName)
                    && equals(appVersion, o.appVersion)
                    && equals(appPackageName, o.appPackageName)
                    && equals(appLogo, o.appLogo)
                    && equals(appSize, o.appSize)
                    && equals(appBriefDesc, o.appBriefDesc)
                    && equals(downloadUrl, o.downloadUrl);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // The same 37-multiplier fold in tag order, with each null string counting as 0.
                // An ObjApp with all seven fields null therefore hashes to 0 and, because 0 means
                // uncomputed, is rehashed on every call.
                result = appName != null ? appName.hashCode() : 0;
                result = result * 37 + (appVersion != null ? appVersion.hashCode() : 0);
                result = result * 37 + (appPackageName != null ? appPackageName.hashCode() : 0);
                result = result * 37 + (appLogo != null ? appLogo.hashCode() : 0);
                result = result * 37 + (appSize != null ? appSize.hashCode() : 0);
                result = result * 37 + (appBriefDesc != null ? appBriefDesc.hashCode() : 0);
                result = result * 37 + (downloadUrl != null ? downloadUrl.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjApp> {

            public String appName;
            public String appVersion;
            public String appPackageName;
            public String appLogo;
            public String appSize;
            public String appBriefDesc;
            public String downloadUrl;

            public Builder() {
            }

            /**
             * Copies all seven fields so a message can be edited and rebuilt. Starting from null,
             * build() fails until each of the seven is set.
             */
            public Builder(ObjApp message) {
                super(message);
                if (message != null) {
                    this.appName = message.appName;
                    this.appVersion = message.appVersion;
                    this.appPackageName = message.appPackageName;
                    this.appLogo = message.appLogo;
                    this.appSize = message.appSize;
                    this.appBriefDesc = message.appBriefDesc;
                    this.downloadUrl = message.downloadUrl;
                }
            }

            public Builder appName(String appName) {
                this.appName = appName;
                return this;
            }

            public Builder appVersion(String appVersion) {
                this.appVersion = appVersion;
                return this;
            }

            public Builder appPackageName(String appPackageName) {
                this.appPackageName = appPackageName;
                return this;
            }

            public Builder appLogo(String appLogo) {
                this.appLogo = appLogo;
                return this;
            }

            public Builder appSize(String appSize) {
                this.appSize = appSize;
                return this;
            }

            public Builder appBriefDesc(String appBriefDesc) {
                this.appBriefDesc = appBriefDesc;
                return this;
            }

            public Builder downloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
                return this;
            }

            @Override
            public ObjApp build() {
                // Rejects the builder while any of the seven fields is null. Empty strings pass,
                // since only null counts as unset.
                checkRequiredFields();
                return new ObjApp(this);
            }
        }
    }
}
