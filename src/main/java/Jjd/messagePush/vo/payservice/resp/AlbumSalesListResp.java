/*
 * Wire protobuf message for an album sales list reply. It carries a status code and message text,
 * plus an optional Result with a request time, a total count, a total pay and a repeated list of
 * ObjAlbum entries. Each of the three message classes has an immutable form with public final
 * fields and a mutable Builder. Builder.build() checks the REQUIRED fields and then hands the
 * builder to a private constructor, which copies the fields and calls setBuilder. equals compares
 * every field, and hashCode folds the fields with a factor of 37 and caches the outcome in the
 * inherited hashCode field.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Top-level reply: state and msg are REQUIRED and result is OPTIONAL, so after build() only result
 * may be null.
 */
public final class AlbumSalesListResp extends Message {
    public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;
    /**
     * Default constants are only declared here; no constructor or Builder applies them, so an
     * unset field stays null rather than taking its default.
     */
    public static final Long DEFAULT_STATE = 0L;

    /**
     * Tag numbers identify fields in the encoded bytes; renumbering or reusing one breaks decoding
     * against peers that use the old numbering.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
    public final Long state;

    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
    public final String msg;

    @ProtoField(label = Label.OPTIONAL, tag = 3)
    public final Result result;

    /**
     * This public constructor skips checkRequiredFields, so it can yield a message whose REQUIRED
     * fields are null; build() is the checked path.
     */
    public AlbumSalesListResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Reached from Builder.build(), after the required-field check has passed.
     */
    private AlbumSalesListResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        // setBuilder runs after the delegated constructor has set every field, and takes the
        // builder itself rather than any one field.
        this.setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        boolean equal;
        if (o == this) {
            equal = true;
        } else {
            // Labeled block: a full match breaks out past the false assignment, and every other
            // path, including a null argument or another type, falls through to false.
            compare: {
                if (o instanceof AlbumSalesListResp) {
                    AlbumSalesListResp o1 = (AlbumSalesListResp)o;
                    // Message's two-argument equals compares each pair of fields, and two nulls
                    // count as equal; result is compared through Result.equals, so nested content
                    // decides the outcome.
                    if (this.equals(this.state, o1.state) && this.equals(this.msg, o1.msg) && this.equals(this.result, o1.result)) {
                        equal = true;
                        break compare;
                    }
                }

                equal = false;
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // hashCode is the cache inherited from Message, and 0 means not yet computed. Example:
        // state 0L, msg "" and no result give 0*37+0 = 0, then 0*37+0 = 0, so this value is never
        // cached and is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            int fieldHash = this.state != null ? this.state.hashCode() : 0;
            // A null field adds 0. The fields are final, so a cached value stays valid for the
            // life of the object.
            result = fieldHash * 37 + (this.msg != null ? this.msg.hashCode() : 0);
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Payload of the reply: lastReqTime, totalCount and totalPay are REQUIRED, and objAlbum is
     * REPEATED.
     */
    public static final class Result extends Message {
        private static final long serialVersionUID = 0L;
        public static final Long DEFAULT_LASTREQTIME = 0L;
        public static final Long DEFAULT_TOTALCOUNT = 0L;
        public static final List<Result.ObjAlbum> DEFAULT_OBJALBUM = Collections.emptyList();
        public static final Long DEFAULT_TOTALPAY = 0L;

        @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
        public final Long lastReqTime;

        @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT64)
        public final Long totalCount;

        /**
         * A REPEATED field of nested messages, so messageType names the element class where the
         * scalar fields give a Datatype.
         */
        @ProtoField(label = Label.REPEATED, tag = 3, messageType = Result.ObjAlbum.class)
        public final List<Result.ObjAlbum> objAlbum;

        @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.INT64)
        public final Long totalPay;

        public Result(Long lastReqTime, Long totalCount, List<Result.ObjAlbum> objAlbum, Long totalPay) {
            this.lastReqTime = lastReqTime;
            this.totalCount = totalCount;
            // Only the list goes through immutableCopyOf; the three Long values are assigned as
            // given.
            this.objAlbum = immutableCopyOf(objAlbum);
            this.totalPay = totalPay;
        }

        private Result(Result.Builder builder) {
            this(builder.lastReqTime, builder.totalCount, builder.objAlbum, builder.totalPay);
            this.setBuilder(builder);
        }

        @Override
        public boolean equals(Object o) {
            boolean equal;
            if (o == this) {
                equal = true;
            } else {
                compare: {
                    if (o instanceof Result) {
                        Result o1 = (Result)o;
                        // objAlbum is compared with List.equals, so element order matters as well
                        // as content.
                        if (this.equals(this.lastReqTime, o1.lastReqTime) && this.equals(this.totalCount, o1.totalCount) && this.equals(this.objAlbum, o1.objAlbum) && this.equals(this.totalPay, o1.totalPay)) {
                            equal = true;
                            break compare;
                        }
                    }

                    equal = false;
                }
            }

            return equal;
        }

        @Override
        public int hashCode() {
            // Each step adds one field's hash and multiplies by 37, and the last field is added
            // without a multiply. Example: lastReqTime 2, totalCount 1, an empty objAlbum and
            // totalPay 0 give 2*37 = 74, (74+1)*37 = 2775, (2775+1)*37 = 102712, then +0 = 102712.
            int result = this.hashCode;
            if (result == 0) {
                int fieldHash = this.lastReqTime != null ? this.lastReqTime.hashCode() : 0;
                result = fieldHash * 37;
                fieldHash = this.totalCount != null ? this.totalCount.hashCode() : 0;
                result = (result + fieldHash) * 37;
                // A null list adds 1 rather than the 0 used for other fields, which equals the
                // hash of an empty List, so null and empty lists hash alike.
                result = (result + (this.objAlbum != null ? this.objAlbum.hashCode() : 1)) * 37;
                result += this.totalPay != null ? this.totalPay.hashCode() : 0;
                this.hashCode = result;
            }

            return result;
        }

        /**
         * One album row: all nine fields are REQUIRED, so build() fails if any of them is left
         * null.
         */
        public static final class ObjAlbum extends Message {
            private static final long serialVersionUID = 0L;
            public static final Long DEFAULT_ALBUMID = 0L;
            public static final String DEFAULT_ALBUMNAME = "";
            public static final String DEFAULT_ALBUMDESC = "";
            public static final Long DEFAULT_VOICECOUNT = 0L;
            public static final String DEFAULT_ALBUMPIC = "";
            public static final Double DEFAULT_ALBUMPRICE = 0.0D;
            public static final Double DEFAULT_ALBUMSPECIAL = 0.0D;
            public static final Boolean DEFAULT_ISSPECIAL = false;
            public static final Long DEFAULT_PAYCOUNT = 0L;

            @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
            public final Long albumId;

            @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
            public final String albumName;

            @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.STRING)
            public final String albumDesc;

            @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.INT64)
            public final Long voiceCount;

            @ProtoField(label = Label.REQUIRED, tag = 5, type = Datatype.STRING)
            public final String albumPic;

            @ProtoField(label = Label.REQUIRED, tag = 6, type = Datatype.DOUBLE)
            public final Double albumPrice;

            @ProtoField(label = Label.REQUIRED, tag = 7, type = Datatype.DOUBLE)
            public final Double albumSpecial;

            @ProtoField(label = Label.REQUIRED, tag = 8, type = Datatype.BOOL)
            public final Boolean isSpecial;

            @ProtoField(label = Label.REQUIRED, tag = 9, type = Datatype.INT64)
            public final Long payCount;

            public ObjAlbum(Long albumId, String albumName, String albumDesc, Long voiceCount, String albumPic, Double albumPrice, Double albumSpecial, Boolean isSpecial, Long payCount) {
                this.albumId = albumId;
                this.albumName = albumName;
                this.albumDesc = albumDesc;
                this.voiceCount = voiceCount;
                this.albumPic = albumPic;
                this.albumPrice = albumPrice;
                this.albumSpecial = albumSpecial;
                this.isSpecial = isSpecial;
                this.payCount = payCount;
            }

            private ObjAlbum(Result.ObjAlbum.Builder builder) {
                this(builder.albumId, builder.albumName, builder.albumDesc, builder.voiceCount, builder.albumPic, builder.albumPrice, builder.albumSpecial, builder.isSpecial, builder.payCount);
                this.setBuilder(builder);
            }

            @Override
            public boolean equals(Object o) {
                boolean equal;
                if (o == this) {
                    equal = true;
                } else {
                    compare: {
                        if (o instanceof Result.ObjAlbum) {
                            Result.ObjAlbum o1 = (Result.ObjAlbum)o;
                            // albumPrice and albumSpecial are compared with Double.equals, which
                            // treats NaN as equal to NaN and 0.0 as different from -0.0.
                            if (this.equals(this.albumId, o1.albumId) && this.equals(this.albumName, o1.albumName) && this.equals(this.albumDesc, o1.albumDesc) && this.equals(this.voiceCount, o1.voiceCount) && this.equals(this.albumPic, o1.albumPic) && this.equals(this.albumPrice, o1.albumPrice) && this.equals(this.albumSpecial, o1.albumSpecial) && this.equals(this.isSpecial, o1.isSpecial) && this.equals(this.payCount, o1.payCount)) {
                                equal = true;
                                break compare;
                            }
                        }

                        equal = false;
                    }
                }

                return equal;
            }

            @Override
            public int hashCode() {
                int result = this.hashCode;
                if (result == 0) {
                    // The same 37-factor fold runs over the nine fields in declaration order; int
                    // overflow simply wraps, which only scatters the hash.
                    int fieldHash = this.albumId != null ? this.albumId.hashCode() : 0;
                    result = fieldHash * 37;
                    fieldHash = this.albumName != null ? this.albumName.hashCode() : 0;
                    result = (result + fieldHash) * 37;
                    fieldHash = this.albumDesc != null ? this.albumDesc.hashCode() : 0;
                    result = (result + fieldHash) * 37;
                    fieldHash = this.voiceCount != null ? this.voiceCount.hashCode() : 0;
                    result = (result + fieldHash) * 37;
                    fieldHash = this.albumPic != null ? this.albumPic.hashCode() : 0;
                    result = (result + fieldHash) * 37;
                    fieldHash = this.albumPrice != null ? this.albumPrice.hashCode() : 0;
                    result = (result + fieldHash) * 37;
                    fieldHash = this.albumSpecial != null ? this.albumSpecial.hashCode() : 0;
                    result = (result + fieldHash) * 37;
                    fieldHash = this.isSpecial != null ? this.isSpecial.hashCode() : 0;
                    result = (result + fieldHash) * 37;
                    fieldHash = this.payCount != null ? this.payCount.hashCode() : 0;
                    result += fieldHash;
                    this.hashCode = result;
                }

                return result;
            }

            /**
             * Setters return this for chaining, and fields may also be assigned directly because
             * they are public.
             */
            public static final class Builder extends com.squareup.wire.Message.Builder<Result.ObjAlbum> {
                public Long albumId;
                public String albumName;
                public String albumDesc;
                public Long voiceCount;
                public String albumPic;
                public Double albumPrice;
                public Double albumSpecial;
                public Boolean isSpecial;
                public Long payCount;

                public Builder() {
                }

                /**
                 * Copies the fields of an existing message; a null message leaves every field
                 * null, so a later build() fails.
                 */
                public Builder(Result.ObjAlbum message) {
                    super(message);
                    if (message != null) {
                        this.albumId = message.albumId;
                        this.albumName = message.albumName;
                        this.albumDesc = message.albumDesc;
                        this.voiceCount = message.voiceCount;
                        this.albumPic = message.albumPic;
                        this.albumPrice = message.albumPrice;
                        this.albumSpecial = message.albumSpecial;
                        this.isSpecial = message.isSpecial;
                        this.payCount = message.payCount;
                    }

                }

                public Result.ObjAlbum.Builder albumId(Long albumId) {
                    this.albumId = albumId;
                    return this;
                }

                public Result.ObjAlbum.Builder albumName(String albumName) {
                    this.albumName = albumName;
                    return this;
                }

                public Result.ObjAlbum.Builder albumDesc(String albumDesc) {
                    this.albumDesc = albumDesc;
                    return this;
                }

                public Result.ObjAlbum.Builder voiceCount(Long voiceCount) {
                    this.voiceCount = voiceCount;
                    return this;
                }

                public Result.ObjAlbum.Builder albumPic(String albumPic) {
                    this.albumPic = albumPic;
                    return this;
                }

                public Result.ObjAlbum.Builder albumPrice(Double albumPrice) {
                    this.albumPrice = albumPrice;
                    return this;
                }

                public Result.ObjAlbum.Builder albumSpecial(Double albumSpecial) {
                    this.albumSpecial = albumSpecial;
                    return this;
                }

                public Result.ObjAlbum.Builder isSpecial(Boolean isSpecial) {
                    this.isSpecial = isSpecial;
                    return this;
                }

                public Result.ObjAlbum.Builder payCount(Long payCount) {
                    this.payCount = payCount;
                    return this;
                }

                @Override
                public Result.ObjAlbum build() {
                    // The check runs before construction, so an ObjAlbum with a missing REQUIRED
                    // field is never returned from build().
                    this.checkRequiredFields();
                    return new Result.ObjAlbum(this);
                }
            }
        }

        /**
         * Builder for Result; objAlbum can be set through its setter or assigned directly as a
         * public field.
         */
        public static final class Builder extends com.squareup.wire.Message.Builder<Result> {
            public Long lastReqTime;
            public Long totalCount;
            public List<Result.ObjAlbum> objAlbum;
            public Long totalPay;

            public Builder() {
            }

            public Builder(Result message) {
                super(message);
                if (message != null) {
                    this.lastReqTime = message.lastReqTime;
                    this.totalCount = message.totalCount;
                    // The list goes through copyOf, while the scalar fields are assigned directly.
                    this.objAlbum = AlbumSalesListResp.Result.copyOf(message.objAlbum);
                    this.totalPay = message.totalPay;
                }

            }

            public Result.Builder lastReqTime(Long lastReqTime) {
                this.lastReqTime = lastReqTime;
                return this;
            }

            public Result.Builder totalCount(Long totalCount) {
                this.totalCount = totalCount;
                return this;
            }

            public Result.Builder objAlbum(List<Result.ObjAlbum> objAlbum) {
                // The setter passes the list through checkForNulls; the copy constructor and
                // direct field assignment do not.
                this.objAlbum = checkForNulls(objAlbum);
                return this;
            }

            public Result.Builder totalPay(Long totalPay) {
                this.totalPay = totalPay;
                return this;
            }

            @Override
            public Result build() {
                // objAlbum is REPEATED, not REQUIRED, so this check concerns only lastReqTime,
                // totalCount and totalPay.
                this.checkRequiredFields();
                return new Result(this);
            }
        }
    }

    /**
     * Builder for the top-level reply; result is optional, and state and msg must be set before
     * build().
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<AlbumSalesListResp> {
        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        public Builder(AlbumSalesListResp message) {
            super(message);
            if (message != null) {
                this.state = message.state;
                this.msg = message.msg;
                // result is assigned by reference, and its fields are final.
                this.result = message.result;
            }

        }

        public AlbumSalesListResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        public AlbumSalesListResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public AlbumSalesListResp.Builder result(Result result) {
            this.result = result;
            return this;
        }

        @Override
        public AlbumSalesListResp build() {
            // Fails only when state or msg is null; a null result is accepted because that field
            // is OPTIONAL.
            this.checkRequiredFields();
            return new AlbumSalesListResp(this);
        }
    }
}
