/*
 * A protobuf-lite message with a one-of slot that is either empty or holds a StructuredPipeline.
 * The value sits in pipelineType_, and pipelineTypeCase_ says which case is set. The static setter
 * writes both fields and the getters read them. dispatchMethod answers the runtime's requests for
 * message info, fresh instances, builders, the default instance and a lazily built parser.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class StructuredPipelineOptions extends GeneratedMessageBase {
    public static final int STRUCTURED_PIPELINE_FIELD_NUMBER = 1;
    // Field names are looked up by name through the message info in dispatchMethod.
    private Object pipelineType_;
    /**
     * 0 means the one-of is unset and 1 means pipelineType_ holds a StructuredPipeline; any other
     * value falls to the default branch of getPipelineTypeCase.
     */
    private int pipelineTypeCase_ = 0;
    private static final StructuredPipelineOptions DEFAULT_INSTANCE = new StructuredPipelineOptions();
    private static volatile Parser PARSER;

    public static StructuredPipelineOptionsBuilder newBuilder() {
        return ((StructuredPipelineOptionsBuilder) (DEFAULT_INSTANCE.newMutableInstance()));
    }

    public static void setStructuredPipeline(StructuredPipelineOptions options, StructuredPipeline value) {
        // getClass() is called only to throw NullPointerException when options is null, before any
        // field is written.
        options.getClass();
        options.pipelineType_ = value;
        options.pipelineTypeCase_ = 1;
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(StructuredPipelineOptions.class, DEFAULT_INSTANCE);
    }

    public static StructuredPipelineOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatchMethod(final int methodCode) {
        switch(StringFormats.methodCode(methodCode)) {
            case 0:
                return ((byte) (1));
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{ "pipelineType_", "pipelineTypeCase_", StructuredPipeline.class });
            case 3:
                return new StructuredPipelineOptions();
            case 4:
                return new StructuredPipelineOptionsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the second read inside the lock stops two threads from each building a parser.
                Parser p = PARSER;
                if (p == null) {
                    synchronized(StructuredPipelineOptions.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Translates the stored case into a different number: stored 0 gives 2, stored 1 gives 1, and
     * anything else gives 0.
     */
    public final int getPipelineTypeCase() {
        switch(pipelineTypeCase_) {
            case 0:
                return 2;
            case 1:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * When the other case is active, the shared default StructuredPipeline is returned instead of
     * null.
     */
    public final StructuredPipeline getStructuredPipeline() {
        if (pipelineTypeCase_ == 1) {
            return ((StructuredPipeline) (pipelineType_));
        }
        return StructuredPipeline.getDefaultInstance();
    }
}
