/*
 * Wire protobuf reply for an album story. It carries a REQUIRED state and msg plus an OPTIONAL
 * Result, whose four fields storyTitle, htmlUrl, likeCount and likeStatus are REQUIRED. Each
 * message is built through its Builder: build() checks the required fields and passes itself to a
 * private constructor, which copies the fields and calls setBuilder. equals compares every field,
 * and hashCode folds them with a factor of 37 and caches the outcome in Message's hashCode field,
 * where 0 means not yet computed.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AlbumStoryResp extends Message {
    public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_STATE = 0L;

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
    public final Long state;

    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
    public final String msg;

    /**
     * OPTIONAL, so the outer build() accepts a null result; the four inner fields are checked only
     * when Result.Builder.build() is used.
     */
    @ProtoField(label = Label.OPTIONAL, tag = 3)
    public final Result result;

    /**
     * Unchecked path: REQUIRED fields may be null here.
     */
    public AlbumStoryResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    private AlbumStoryResp(AlbumStoryResp.Builder builder) {
        this(builder.state, builder.msg, builder.result);
        this.setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        boolean equal;
        if (o == this) {
            equal = true;
        } else {
            compare: {
                if (o instanceof AlbumStoryResp) {
                    AlbumStoryResp o1 = (AlbumStoryResp)o;
                    // Two replies match only when their nested stories match field by field, and
                    // two null results count as equal.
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
        // Example: state 0L, msg "" and a null result give 0*37 = 0, then (0+0)*37 = 0, then +0 =
        // 0, so this shape is never cached.
        int result = this.hashCode;
        if (result == 0) {
            int fieldHash = this.state != null ? this.state.hashCode() : 0;
            result = fieldHash * 37;
            fieldHash = this.msg != null ? this.msg.hashCode() : 0;
            result = (result + fieldHash) * 37;
            fieldHash = this.result != null ? this.result.hashCode() : 0;
            result += fieldHash;
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Story payload; its four REQUIRED fields are enforced only by Result.Builder.build().
     */
    public static final class Result extends Message {
        public static final String DEFAULT_STORYTITLE = "";
        public static final String DEFAULT_HTMLURL = "";
        private static final long serialVersionUID = 0L;
        public static final Long DEFAULT_LIKECOUNT = 0L;
        public static final Boolean DEFAULT_LIKESTATUS = false;

        @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.STRING)
        public final String storyTitle;

        @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
        public final String htmlUrl;

        @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.INT64)
        public final Long likeCount;

        @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.BOOL)
        public final Boolean likeStatus;

        public Result(String storyTitle, String htmlUrl, Long likeCount, Boolean likeStatus) {
            this.storyTitle = storyTitle;
            this.htmlUrl = htmlUrl;
            this.likeCount = likeCount;
            this.likeStatus = likeStatus;
        }

        private Result(Result.Builder builder) {
            this(builder.storyTitle, builder.htmlUrl, builder.likeCount, builder.likeStatus);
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
                        if (this.equals(this.storyTitle, o1.storyTitle) && this.equals(this.htmlUrl, o1.htmlUrl) && this.equals(this.likeCount, o1.likeCount) && this.equals(this.likeStatus, o1.likeStatus)) {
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
                int fieldHash = this.storyTitle != null ? this.storyTitle.hashCode() : 0;
                result = fieldHash * 37;
                fieldHash = this.htmlUrl != null ? this.htmlUrl.hashCode() : 0;
                result = (result + fieldHash) * 37;
                fieldHash = this.likeCount != null ? this.likeCount.hashCode() : 0;
                result = (result + fieldHash) * 37;
                // Boolean.hashCode gives 1231 for true and 1237 for false, so likeStatus alone
                // separates the hashes of otherwise identical stories.
                fieldHash = this.likeStatus != null ? this.likeStatus.hashCode() : 0;
                result += fieldHash;
                this.hashCode = result;
            }

            return result;
        }

        public static final class Builder extends com.squareup.wire.Message.Builder<Result> {
            public String storyTitle;
            public String htmlUrl;
            public Long likeCount;
            public Boolean likeStatus;

            public Builder() {
            }

            /**
             * A null message leaves all four fields null, so build() then fails.
             */
            public Builder(Result message) {
                super(message);
                if (message != null) {
                    this.storyTitle = message.storyTitle;
                    this.htmlUrl = message.htmlUrl;
                    this.likeCount = message.likeCount;
                    this.likeStatus = message.likeStatus;
                }

            }

            public Result.Builder storyTitle(String storyTitle) {
                this.storyTitle = storyTitle;
                return this;
            }

            public Result.Builder htmlUrl(String htmlUrl) {
                this.htmlUrl = htmlUrl;
                return this;
            }

            public Result.Builder likeCount(Long likeCount) {
                this.likeCount = likeCount;
                return this;
            }

            public Result.Builder likeStatus(Boolean likeStatus) {
                this.likeStatus = likeStatus;
                return this;
            }

            @Override
            public Result build() {
                // Fails if any of the four fields is null.
                this.checkRequiredFields();
                return new Result(this);
            }
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<AlbumStoryResp> {
        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        public Builder(AlbumStoryResp message) {
            super(message);
            if (message != null) {
                this.state = message.state;
                this.msg = message.msg;
                // result is taken by reference from the source message.
                this.result = message.result;
            }

        }

        public AlbumStoryResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        public AlbumStoryResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public AlbumStoryResp.Builder result(Result result) {
            this.result = result;
            return this;
        }

        @Override
        public AlbumStoryResp build() {
            // Checks state and msg only; result may stay null.
            this.checkRequiredFields();
            return new AlbumStoryResp(this);
        }
    }
}
