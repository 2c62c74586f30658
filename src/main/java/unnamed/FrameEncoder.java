/*
 * Firebase object encoder that writes a stack frame as five named fields. The singleton and its
 * keys are static and shared by every encode call.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

public final class FrameEncoder implements ObjectEncoder{
    public static final FrameEncoder instance=new FrameEncoder();
    /**
     * These names are the field keys in the encoded output, so renaming one changes what readers
     * of that output see.
     */
    public static final FieldDescriptor pcKey=FieldDescriptor.of("pc");
    public static final FieldDescriptor symbolKey=FieldDescriptor.of("symbol");
    public static final FieldDescriptor fileKey=FieldDescriptor.of("file");
    public static final FieldDescriptor offsetKey=FieldDescriptor.of("offset");
    public static final FieldDescriptor importanceKey=FieldDescriptor.of("importance");
    @Override
    public final void encode(Object obj,Object obj2)throws IOException{
        // The value must be a StackFrame; any other FrameBase fails the cast with
        // ClassCastException before anything is written.
        FrameBase frame=(FrameBase) obj;
        ObjectEncoderContext encodingContext=(ObjectEncoderContext) obj2;
        StackFrame stackFrame=(StackFrame) frame;
        encodingContext.add(pcKey,stackFrame.programCounter);
        encodingContext.add(symbolKey,stackFrame.symbol);
        encodingContext.add(fileKey,stackFrame.file);
        encodingContext.add(offsetKey,stackFrame.offset);
        encodingContext.add(importanceKey,stackFrame.importance);
    }
}
