/*
 * Defines the Wire protocol-buffer message tree for a banner response: an outer BannerResp with a
 * required state and msg and an optional Result, and that Result holds a repeated list of
 * ObjBanner entries. Messages are built leaf first: each ObjBanner comes from its Builder, the
 * list goes into Result.Builder, and the Result goes into BannerResp.Builder. Each build() hands
 * its builder to a private constructor, and the builders with required fields call
 * checkRequiredFields before they do. Every message type compares field by field and keeps its
 * hash in the base class's hashCode field, recomputing it while that cached value is 0.
 */
package Jjd.messagePush.vo.discover.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BannerResp extends Message {

    /**
     * No constructor applies the DEFAULT_ constants, so a field left unset on a builder stays null
     * in the built message rather than taking the zero or empty value.
     */
    public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_STATE = 0L;
    /**
     * state (tag 1) and msg (tag 2) are REQUIRED, so build() refuses a builder missing either;
     * result (tag 3) is optional and may stay null.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long state;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String msg;
    @ProtoField(tag = 3)
    public final BannerResp.Result result;

    /**
     * This public constructor skips checkRequiredFields, so it can create a message whose required
     * state or msg is null; only Builder.build() enforces them.
     */
    public BannerResp(Long state, String msg, BannerResp.Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Java requires this(...) to come first, so the builder reaches setBuilder only after all
     * fields are assigned.
     */
    private BannerResp(BannerResp.Builder builder) {
        this(builder.state, builder.msg, builder.result);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean isEqual;
        if (other == this) {
            isEqual = true;
        } else if (!(other instanceof BannerResp)) {
            isEqual = false;
        } else {
            BannerResp o = (BannerResp)other;
            // Fields are compared in declaration order and && stops at the first mismatch; the
            // instanceof check above makes any other type unequal.
            isEqual = this.equals(this.state, o.state) && this.equals(this.msg, o.msg) && this.equals(this.result, o.result);
        }

        return isEqual;
    }

    public int hashCode() {
        // A cached 0 means "not yet computed", so a message whose real hash is 0 recomputes on
        // every call: with state 0L, msg "" and result null the fold gives (0*37+0)*37+0 = 0.
        int result = this.hashCode;
        if(result == 0) {
            int hashCode = this.state != null?this.state.hashCode():0;
            // Null fields add 0, and each step multiplies by 37 in int arithmetic that wraps
            // silently on overflow; for state 1L, msg null and result null the result is
            // (1*37+0)*37+0 = 1369.
            hashCode = (hashCode * 37 + (this.msg != null?this.msg.hashCode():0)) * 37 + (this.result != null?this.result.hashCode():0);
            result = hashCode;
            this.hashCode = hashCode;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<BannerResp> {
        public Long state;
        public String msg;
        public BannerResp.Result result;

        public Builder() {
        }

        /**
         * Seeds a builder from an existing message so single fields can be changed and a new
         * message built; a null message gives an empty builder.
         */
        public Builder(BannerResp message) {
            super(message);
            if(message != null) {
                this.state = message.state;
                this.msg = message.msg;
                this.result = message.result;
            }

        }

        public BannerResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        public BannerResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public BannerResp.Builder result(BannerResp.Result result) {
            this.result = result;
            return this;
        }

        public BannerResp build() {
            // Runs before construction so that a builder still missing state or msg never yields a
            // message.
            this.checkRequiredFields();
            return new BannerResp(this);
        }
    }

    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;
        public static final List<BannerResp.ObjBanner> DEFAULT_OBJBANNER = Collections.emptyList();
        @ProtoField(label = Message.Label.REPEATED, messageType = ObjBanner.class, tag = 1)
        public final List<BannerResp.ObjBanner> objBanner;

        public Result(List<BannerResp.ObjBanner> objBanner) {
            this.objBanner = immutableCopyOf(objBanner);
        }

        private Result(BannerResp.Result.Builder builder) {
            this(builder.objBanner);
            this.setBuilder(builder);
        }

        public boolean equals(Object other) {
            return other == this ? true : (!(other instanceof BannerResp.Result)?false:this.equals(this.objBanner, ((BannerResp.Result)other).objBanner));
        }

        public int hashCode() {
            int result = this.hashCode;
            if(result == 0) {
                // A null list hashes to 1, the same value List.hashCode gives an empty list, so a
                // null list and an empty list share a hash.
                result = this.objBanner != null?this.objBanner.hashCode():1;
                this.hashCode = result;
            }

            return result;
        }

        public static final class Builder extends Message.Builder<BannerResp.Result> {
            public List<BannerResp.ObjBanner> objBanner;

            public Builder() {
            }

            public Builder(BannerResp.Result message) {
                super(message);
                if(message != null) {
                    // The list goes through copyOf while the outer builders assign fields
                    // directly; a null message leaves objBanner null.
                    this.objBanner = BannerResp.Result.copyOf(message.objBanner);
                }

            }

            public BannerResp.Result.Builder objBanner(List<BannerResp.ObjBanner> objBanner) {
                // Each call replaces the whole list rather than appending, and the list passes
                // through checkForNulls before it is stored.
                this.objBanner = checkForNulls(objBanner);
                return this;
            }

            /**
             * Result declares only a repeated field, so its build() constructs directly with no
             * checkRequiredFields call.
             */
            public BannerResp.Result build() {
                return new BannerResp.Result(this);
            }
        }
    }

    public static final class ObjBanner extends Message {

        public static final String DEFAULT_BANNERPIC = "";
        public static final String DEFAULT_BANNERURL = "";
        private static final long serialVersionUID = 0L;
        public static final Long DEFAULT_BANNERTYPE = 0L;
        public static final Long DEFAULT_RELID = 0L;
        public static final Long DEFAULT_BANNERID = 0L;
        /**
         * bannerType, bannerPic and relId (tags 1 to 3) are REQUIRED; bannerUrl and bannerId (tags
         * 4 and 5) are optional and may be null after build().
         */
        @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
        public final Long bannerType;
        @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
        public final String bannerPic;
        @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT64)
        public final Long relId;
        @ProtoField(tag = 4, type = Message.Datatype.STRING)
        public final String bannerUrl;
        @ProtoField(tag = 5, type = Message.Datatype.INT64)
        public final Long bannerId;

        public ObjBanner(Long bannerType, String bannerPic, Long relId, String bannerUrl, Long bannerId) {
            this.bannerType = bannerType;
            this.bannerPic = bannerPic;
            this.relId = relId;
            this.bannerUrl = bannerUrl;
            this.bannerId = bannerId;
        }

        private ObjBanner(BannerResp.ObjBanner.Builder builder) {
            this(builder.bannerType, builder.bannerPic, builder.relId, builder.bannerUrl, builder.bannerId);
            this.setBuilder(builder);
        }

        public boolean equals(Object other) {
            boolean isEqual;
            if(other == this) {
                isEqual = true;
            } else if(!(other instanceof BannerResp.ObjBanner)) {
                isEqual = false;
            } else {
                BannerResp.ObjBanner o = (BannerResp.ObjBanner)other;
                isEqual = this.equals(this.bannerType, o.bannerType) && this.equals(this.bannerPic, o.bannerPic) && this.equals(this.relId, o.relId) && this.equals(this.bannerUrl, o.bannerUrl) && this.equals(this.bannerId, o.bannerId);
            }

            return isEqual;
        }

        public int hashCode() {
            int result = this.hashCode;
            if(result == 0) {
                int hashCode = this.bannerType != null?this.bannerType.hashCode():0;
                hashCode = ((hashCode * 37 + (this.bannerPic != null?this.bannerPic.hashCode():0)) * 37 + (this.relId != null?this.relId.hashCode():0)) * 37 + (this.bannerUrl != null?this.bannerUrl.hashCode():0);
                hashCode = hashCode * 37 + (this.bannerId != null?this.bannerId.hashCode():0);
                result = hashCode;
                this.hashCode = hashCode;
            }

            return result;
        }

        public static final class Builder extends Message.Builder<BannerResp.ObjBanner> {
            public Long bannerType;
            public String bannerPic;
            public Long relId;
            public String bannerUrl;
            public Long bannerId;

            public Builder() {
            }

            public Builder(BannerResp.ObjBanner message) {
                super(message);
                if(message != null) {
                    this.bannerType = message.bannerType;
                    this.bannerPic = message.bannerPic;
                    this.relId = message.relId;
                    this.bannerUrl = message.bannerUrl;
                    this.bannerId = message.bannerId;
                }

            }

            public BannerResp.ObjBanner.Builder bannerType(Long bannerType) {
                this.bannerType = bannerType;
                return this;
            }

            public BannerResp.ObjBanner.Builder bannerPic(String bannerPic) {
                this.bannerPic = bannerPic;
                return this;
            }

            public BannerResp.ObjBanner.Builder relId(Long relId) {
                this.relId = relId;
                return this;
            }

            public BannerResp.ObjBanner.Builder bannerUrl(String bannerUrl) {
                this.bannerUrl = bannerUrl;
                return this;
            }

            public BannerResp.ObjBanner.Builder bannerId(Long bannerId) {
                this.bannerId = bannerId;
                return this;
            }

            public BannerResp.ObjBanner build() {
                // Rejects the builder while any of bannerType, bannerPic or relId is still null;
                // the optional bannerUrl and bannerId are not checked.
                this.checkRequiredFields();
                return new BannerResp.ObjBanner(this);
            }
        }
    }
}
