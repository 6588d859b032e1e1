import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

public final class AiCameraRes {

    private AiCameraRes() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface AiCameraOrBuilder extends MessageOrBuilder {

        /**
         * <code>int32 screenSaverTime = 1;</code>
         */
        int getScreenSaverTime();

        /**
         * <code>string theme = 2;</code>
         */
        String getTheme();

        /**
         * <code>string theme = 2;</code>
         */
        ByteString getThemeBytes();

        /**
         * <code>repeated .Formula formulas = 3;</code>
         */
        java.util.List<Formula>
        getFormulasList();

        /**
         * <code>repeated .Formula formulas = 3;</code>
         */
        Formula getFormulas(int index);

        /**
         * <code>repeated .Formula formulas = 3;</code>
         */
        int getFormulasCount();

        /**
         * <code>repeated .Formula formulas = 3;</code>
         */
        java.util.List<? extends FormulaOrBuilder>
        getFormulasOrBuilderList();

        /**
         * <code>repeated .Formula formulas = 3;</code>
         */
        FormulaOrBuilder getFormulasOrBuilder(
                int index);
    }

    /**
     * Protobuf type {@code AiCamera}
     */
    public static final class AiCamera extends
            GeneratedMessageV3 implements
            AiCameraOrBuilder {
        public static final int FORMULAS_FIELD_NUMBER = 3;
        /**
         * <code>string theme = 2;</code>
         */
        public static final int THEME_FIELD_NUMBER = 2;
        /**
         * <code>int32 screenSaverTime = 1;</code>
         */
        public static final int SCREENSAVERTIME_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final AiCamera DEFAULT_INSTANCE = new AiCamera();
        private static final Parser<AiCamera>
                PARSER = new AbstractParser<AiCamera>() {
            @Override
            public AiCamera parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new AiCamera(input, extensionRegistry);
            }
        };
        private int screenSaverTime_;
        private volatile Object theme_;
        private java.util.List<Formula> formulas_;
        private byte memoizedIsInitialized = -1;

        // Use AiCamera.newBuilder() to construct.
        private AiCamera(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private AiCamera() {
            theme_ = "";
            formulas_ = Collections.emptyList();
        }

        private AiCamera(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {

                            screenSaverTime_ = input.readInt32();
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            theme_ = s;
                            break;
                        }
                        case 26: {
                            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                formulas_ = new ArrayList<Formula>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            formulas_.add(
                                    input.readMessage(Formula.parser(), extensionRegistry));
                            break;
                        }
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                if (((mutable_bitField0_ & 0x00000001) != 0)) {
                    formulas_ = Collections.unmodifiableList(formulas_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return AiCameraRes.internal_static_AiCamera_descriptor;
        }

        public static AiCamera getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AiCamera> parser() {
            return PARSER;
        }

        public static AiCamera parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AiCamera parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AiCamera parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AiCamera parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AiCamera parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AiCamera parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AiCamera parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static AiCamera parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AiCamera parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static AiCamera parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static AiCamera parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static AiCamera parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AiCamera prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            return new AiCamera();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public Parser<AiCamera> getParserForType() {
            return PARSER;
        }

        @Override
        public AiCamera getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return AiCameraRes.internal_static_AiCamera_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            AiCamera.class, Builder.class);
        }

        /**
         * <code>int32 screenSaverTime = 1;</code>
         */
        public int getScreenSaverTime() {
            return screenSaverTime_;
        }

        /**
         * <code>string theme = 2;</code>
         */
        public String getTheme() {
            Object ref = theme_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                theme_ = s;
                return s;
            }
        }

        /**
         * <code>string theme = 2;</code>
         */
        public ByteString
        getThemeBytes() {
            Object ref = theme_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                theme_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>repeated .Formula formulas = 3;</code>
         */
        public java.util.List<Formula> getFormulasList() {
            return formulas_;
        }

        /**
         * <code>repeated .Formula formulas = 3;</code>
         */
        public java.util.List<? extends FormulaOrBuilder>
        getFormulasOrBuilderList() {
            return formulas_;
        }

        /**
         * <code>repeated .Formula formulas = 3;</code>
         */
        public int getFormulasCount() {
            return formulas_.size();
        }

        /**
         * <code>repeated .Formula formulas = 3;</code>
         */
        public Formula getFormulas(int index) {
            return formulas_.get(index);
        }

        /**
         * <code>repeated .Formula formulas = 3;</code>
         */
        public FormulaOrBuilder getFormulasOrBuilder(
                int index) {
            return formulas_.get(index);
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (screenSaverTime_ != 0) {
                output.writeInt32(1, screenSaverTime_);
            }
            if (!getThemeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, theme_);
            }
            for (int i = 0; i < formulas_.size(); i++) {
                output.writeMessage(3, formulas_.get(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (screenSaverTime_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(1, screenSaverTime_);
            }
            if (!getThemeBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, theme_);
            }
            for (int i = 0; i < formulas_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(3, formulas_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AiCamera)) {
                return super.equals(obj);
            }
            AiCamera other = (AiCamera) obj;

            if (getScreenSaverTime()
                    != other.getScreenSaverTime()) {
                return false;
            }
            if (!getTheme()
                    .equals(other.getTheme())) {
                return false;
            }
            if (!getFormulasList()
                    .equals(other.getFormulasList())) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + SCREENSAVERTIME_FIELD_NUMBER;
            hash = (53 * hash) + getScreenSaverTime();
            hash = (37 * hash) + THEME_FIELD_NUMBER;
            hash = (53 * hash) + getTheme().hashCode();
            if (getFormulasCount() > 0) {
                hash = (37 * hash) + FORMULAS_FIELD_NUMBER;
                hash = (53 * hash) + getFormulasList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Protobuf type {@code AiCamera}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                AiCameraOrBuilder {
            private int bitField0_;
            private int screenSaverTime_;
            private Object theme_ = "";
            private java.util.List<Formula> formulas_ =
                    Collections.emptyList();
            private RepeatedFieldBuilderV3<
                    Formula, Formula.Builder, FormulaOrBuilder> formulasBuilder_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return AiCameraRes.internal_static_AiCamera_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return AiCameraRes.internal_static_AiCamera_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                AiCamera.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                    getFormulasFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                screenSaverTime_ = 0;

                theme_ = "";

                if (formulasBuilder_ == null) {
                    formulas_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    formulasBuilder_.clear();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return AiCameraRes.internal_static_AiCamera_descriptor;
            }

            @Override
            public AiCamera getDefaultInstanceForType() {
                return AiCamera.getDefaultInstance();
            }

            @Override
            public AiCamera build() {
                AiCamera result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public AiCamera buildPartial() {
                AiCamera result = new AiCamera(this);
                result.screenSaverTime_ = screenSaverTime_;
                result.theme_ = theme_;
                if (formulasBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) != 0)) {
                        formulas_ = Collections.unmodifiableList(formulas_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.formulas_ = formulas_;
                } else {
                    result.formulas_ = formulasBuilder_.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof AiCamera) {
                    return mergeFrom((AiCamera) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(AiCamera other) {
                if (other == AiCamera.getDefaultInstance()) {
                    return this;
                }
                if (other.getScreenSaverTime() != 0) {
                    setScreenSaverTime(other.getScreenSaverTime());
                }
                if (!other.getTheme().isEmpty()) {
                    theme_ = other.theme_;
                    onChanged();
                }
                if (formulasBuilder_ == null) {
                    if (!other.formulas_.isEmpty()) {
                        if (formulas_.isEmpty()) {
                            formulas_ = other.formulas_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureFormulasIsMutable();
                            formulas_.addAll(other.formulas_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.formulas_.isEmpty()) {
                        if (formulasBuilder_.isEmpty()) {
                            formulasBuilder_.dispose();
                            formulasBuilder_ = null;
                            formulas_ = other.formulas_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            formulasBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders
                                            ? getFormulasFieldBuilder() : null;
                        } else {
                            formulasBuilder_.addAllMessages(other.formulas_);
                        }
                    }
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                AiCamera parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AiCamera) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <code>int32 screenSaverTime = 1;</code>
             */
            public int getScreenSaverTime() {
                return screenSaverTime_;
            }

            /**
             * <code>int32 screenSaverTime = 1;</code>
             */
            public Builder setScreenSaverTime(int value) {

                screenSaverTime_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 screenSaverTime = 1;</code>
             */
            public Builder clearScreenSaverTime() {

                screenSaverTime_ = 0;
                onChanged();
                return this;
            }

            /**
             * <code>string theme = 2;</code>
             */
            public String getTheme() {
                Object ref = theme_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    theme_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string theme = 2;</code>
             */
            public ByteString
            getThemeBytes() {
                Object ref = theme_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    theme_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string theme = 2;</code>
             */
            public Builder setTheme(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                theme_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string theme = 2;</code>
             */
            public Builder clearTheme() {

                theme_ = getDefaultInstance().getTheme();
                onChanged();
                return this;
            }

            /**
             * <code>string theme = 2;</code>
             */
            public Builder setThemeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                theme_ = value;
                onChanged();
                return this;
            }

            private void ensureFormulasIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    formulas_ = new ArrayList<Formula>(formulas_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * <code>repeated .Formula formulas = 3;</code>
             */
            public java.util.List<Formula> getFormulasList() {
                if (formulasBuilder_ == null) {
                    return Collections.unmodifiableList(formulas_);
                } else {
                    return formulasBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .Formula formulas = 3;</code>
             */
            public int getFormulasCount() {
                if (formulasBuilder_ == null) {
                    return formulas_.size();
                } else {
                    return formulasBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .Formula formulas = 3;</code>
             */
            public Formula getFormulas(int index) {
                if (formulasBuilder_ == null) {
                    return formulas_.get(index);
                } else {
                    return formulasBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .Formula formulas = 3;</code>
             */
            public Builder setFormulas(
                    int index, Formula value) {
                if (formulasBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFormulasIsMutable();
                    formulas_.set(index, value);
                    onChanged();
                } else {
                    formulasBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .Formula formulas = 3;</code>
             */
            public Builder setFormulas(
                    int index, Formula.Builder builderForValue) {
                if (formulasBuilder_ == null) {
                    ensureFormulasIsMutable();
                    formulas_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    formulasBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .Formula formulas = 3;</code>
             */
            public Builder addFormulas(Formula value) {
                if (formulasBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFormulasIsMutable();
                    formulas_.add(value);
                    onChanged();
                } else {
                    formulasBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .Formula formulas = 3;</code>
             */
            public Builder addFormulas(
                    int index, Formula value) {
                if (formulasBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFormulasIsMutable();
                    formulas_.add(index, value);
                    onChanged();
                } else {
                    formulasBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .Formula formulas = 3;</code>
             */
            public Builder addFormulas(
                    Formula.Builder builderForValue) {
                if (formulasBuilder_ == null) {
                    ensureFormulasIsMutable();
                    formulas_.add(builderForValue.build());
                    onChanged();
                } else {
                    formulasBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .Formula formulas = 3;</code>
             */
            public Builder addFormulas(
                    int index, Formula.Builder builderForValue) {
                if (formulasBuilder_ == null) {
                    ensureFormulasIsMutable();
                    formulas_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    formulasBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .Formula formulas = 3;</code>
             */
            public Builder addAllFormulas(
                    Iterable<? extends Formula> values) {
                if (formulasBuilder_ == null) {
                    ensureFormulasIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, formulas_);
                    onChanged();
                } else {
                    formulasBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .Formula formulas = 3;</code>
             */
            public Builder clearFormulas() {
                if (formulasBuilder_ == null) {
                    formulas_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    formulasBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .Formula formulas = 3;</code>
             */
            public Builder removeFormulas(int index) {
                if (formulasBuilder_ == null) {
                    ensureFormulasIsMutable();
                    formulas_.remove(index);
                    onChanged();
                } else {
                    formulasBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .Formula formulas = 3;</code>
             */
            public Formula.Builder getFormulasBuilder(
                    int index) {
                return getFormulasFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .Formula formulas = 3;</code>
             */
            public FormulaOrBuilder getFormulasOrBuilder(
                    int index) {
                if (formulasBuilder_ == null) {
                    return formulas_.get(index);
                } else {
                    return formulasBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .Formula formulas = 3;</code>
             */
            public java.util.List<? extends FormulaOrBuilder>
            getFormulasOrBuilderList() {
                if (formulasBuilder_ != null) {
                    return formulasBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(formulas_);
                }
            }

            /**
             * <code>repeated .Formula formulas = 3;</code>
             */
            public Formula.Builder addFormulasBuilder() {
                return getFormulasFieldBuilder().addBuilder(
                        Formula.getDefaultInstance());
            }

            /**
             * <code>repeated .Formula formulas = 3;</code>
             */
            public Formula.Builder addFormulasBuilder(
                    int index) {
                return getFormulasFieldBuilder().addBuilder(
                        index, Formula.getDefaultInstance());
            }

            /**
             * <code>repeated .Formula formulas = 3;</code>
             */
            public java.util.List<Formula.Builder>
            getFormulasBuilderList() {
                return getFormulasFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<
                    Formula, Formula.Builder, FormulaOrBuilder>
            getFormulasFieldBuilder() {
                if (formulasBuilder_ == null) {
                    formulasBuilder_ = new RepeatedFieldBuilderV3<
                            Formula, Formula.Builder, FormulaOrBuilder>(
                            formulas_,
                            ((bitField0_ & 0x00000001) != 0),
                            getParentForChildren(),
                            isClean());
                    formulas_ = null;
                }
                return formulasBuilder_;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface FormulaOrBuilder extends MessageOrBuilder {

        /**
         * <code>string name = 1;</code>
         */
        String getName();

        /**
         * <code>string name = 1;</code>
         */
        ByteString getNameBytes();

        /**
         * <code>int32 type = 2;</code>
         */
        int getType();

        /**
         * <code>string generateId = 3;</code>
         */
        String getGenerateId();

        /**
         * <code>string generateId = 3;</code>
         */
        ByteString getGenerateIdBytes();

        /**
         * <code>string styleImg = 4;</code>
         */
        String getStyleImg();

        /**
         * <code>string styleImg = 4;</code>
         */
        ByteString getStyleImgBytes();

        /**
         * <code>string modelImg = 5;</code>
         */
        String getModelImg();

        /**
         * <code>string modelImg = 5;</code>
         */
        ByteString getModelImgBytes();

        /**
         * <code>string resultImg = 6;</code>
         */
        String getResultImg();

        /**
         * <code>string resultImg = 6;</code>
         */
        ByteString getResultImgBytes();
    }

    /**
     * Protobuf type {@code Formula}
     */
    public static final class Formula extends
            GeneratedMessageV3 implements
            FormulaOrBuilder {
        public static final int RESULTIMG_FIELD_NUMBER = 6;
        /**
         * <code>string generateId = 3;</code>
         */
        public static final int GENERATEID_FIELD_NUMBER = 3;
        /**
         * <code>string modelImg = 5;</code>
         */
        public static final int MODELIMG_FIELD_NUMBER = 5;
        /**
         * <code>string name = 1;</code>
         */
        public static final int NAME_FIELD_NUMBER = 1;
        /**
         * <code>int32 type = 2;</code>
         */
        public static final int TYPE_FIELD_NUMBER = 2;
        /**
         * <code>string styleImg = 4;</code>
         */
        public static final int STYLEIMG_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0L;
        private static final Formula DEFAULT_INSTANCE = new Formula();
        private static final Parser<Formula>
                PARSER = new AbstractParser<Formula>() {
            @Override
            public Formula parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Formula(input, extensionRegistry);
            }
        };
        private volatile Object resultImg_;
        private volatile Object generateId_;
        private volatile Object modelImg_;
        private volatile Object name_;
        private int type_;
        private volatile Object styleImg_;
        private byte memoizedIsInitialized = -1;

        // Use Formula.newBuilder() to construct.
        private Formula(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Formula() {
            name_ = "";
            generateId_ = "";
            styleImg_ = "";
            modelImg_ = "";
            resultImg_ = "";
        }

        private Formula(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            name_ = s;
                            break;
                        }
                        case 16: {

                            type_ = input.readInt32();
                            break;
                        }
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            generateId_ = s;
                            break;
                        }
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            styleImg_ = s;
                            break;
                        }
                        case 42: {
                            String s = input.readStringRequireUtf8();

                            modelImg_ = s;
                            break;
                        }
                        case 50: {
                            String s = input.readStringRequireUtf8();

                            resultImg_ = s;
                            break;
                        }
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return AiCameraRes.internal_static_Formula_descriptor;
        }

        public static Formula getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Formula> parser() {
            return PARSER;
        }

        public static Formula parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Formula parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Formula parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Formula parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Formula parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Formula parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Formula parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Formula parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Formula parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static Formula parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Formula parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Formula parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(
                Formula prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            return new Formula();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public Parser<Formula> getParserForType() {
            return PARSER;
        }

        @Override
        public Formula getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return AiCameraRes.internal_static_Formula_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Formula.class, Builder.class);
        }

        /**
         * <code>string name = 1;</code>
         */
        public String getName() {
            Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                name_ = s;
                return s;
            }
        }

        /**
         * <code>string name = 1;</code>
         */
        public ByteString
        getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>int32 type = 2;</code>
         */
        public int getType() {
            return type_;
        }

        /**
         * <code>string generateId = 3;</code>
         */
        public String getGenerateId() {
            Object ref = generateId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                generateId_ = s;
                return s;
            }
        }

        /**
         * <code>string generateId = 3;</code>
         */
        public ByteString
        getGenerateIdBytes() {
            Object ref = generateId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                generateId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string styleImg = 4;</code>
         */
        public String getStyleImg() {
            Object ref = styleImg_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                styleImg_ = s;
                return s;
            }
        }

        /**
         * <code>string styleImg = 4;</code>
         */
        public ByteString
        getStyleImgBytes() {
            Object ref = styleImg_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                styleImg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string modelImg = 5;</code>
         */
        public String getModelImg() {
            Object ref = modelImg_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                modelImg_ = s;
                return s;
            }
        }

        /**
         * <code>string modelImg = 5;</code>
         */
        public ByteString
        getModelImgBytes() {
            Object ref = modelImg_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                modelImg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string resultImg = 6;</code>
         */
        public String getResultImg() {
            Object ref = resultImg_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                resultImg_ = s;
                return s;
            }
        }

        /**
         * <code>string resultImg = 6;</code>
         */
        public ByteString
        getResultImgBytes() {
            Object ref = resultImg_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                resultImg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!getNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, name_);
            }
            if (type_ != 0) {
                output.writeInt32(2, type_);
            }
            if (!getGenerateIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, generateId_);
            }
            if (!getStyleImgBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, styleImg_);
            }
            if (!getModelImgBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, modelImg_);
            }
            if (!getResultImgBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, resultImg_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, name_);
            }
            if (type_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(2, type_);
            }
            if (!getGenerateIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, generateId_);
            }
            if (!getStyleImgBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, styleImg_);
            }
            if (!getModelImgBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, modelImg_);
            }
            if (!getResultImgBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, resultImg_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Formula)) {
                return super.equals(obj);
            }
            Formula other = (Formula) obj;

            if (!getName()
                    .equals(other.getName())) {
                return false;
            }
            if (getType()
                    != other.getType()) {
                return false;
            }
            if (!getGenerateId()
                    .equals(other.getGenerateId())) {
                return false;
            }
            if (!getStyleImg()
                    .equals(other.getStyleImg())) {
                return false;
            }
            if (!getModelImg()
                    .equals(other.getModelImg())) {
                return false;
            }
            if (!getResultImg()
                    .equals(other.getResultImg())) {
                return false;
            }
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + NAME_FIELD_NUMBER;
            hash = (53 * hash) + getName().hashCode();
            hash = (37 * hash) + TYPE_FIELD_NUMBER;
            hash = (53 * hash) + getType();
            hash = (37 * hash) + GENERATEID_FIELD_NUMBER;
            hash = (53 * hash) + getGenerateId().hashCode();
            hash = (37 * hash) + STYLEIMG_FIELD_NUMBER;
            hash = (53 * hash) + getStyleImg().hashCode();
            hash = (37 * hash) + MODELIMG_FIELD_NUMBER;
            hash = (53 * hash) + getModelImg().hashCode();
            hash = (37 * hash) + RESULTIMG_FIELD_NUMBER;
            hash = (53 * hash) + getResultImg().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Protobuf type {@code Formula}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                FormulaOrBuilder {
            private Object resultImg_ = "";
            private Object generateId_ = "";
            private Object modelImg_ = "";
            private Object name_ = "";
            private int type_;
            private Object styleImg_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return AiCameraRes.internal_static_Formula_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return AiCameraRes.internal_static_Formula_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Formula.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                name_ = "";

                type_ = 0;

                generateId_ = "";

                styleImg_ = "";

                modelImg_ = "";

                resultImg_ = "";

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return AiCameraRes.internal_static_Formula_descriptor;
            }

            @Override
            public Formula getDefaultInstanceForType() {
                return Formula.getDefaultInstance();
            }

            @Override
            public Formula build() {
                Formula result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Formula buildPartial() {
                Formula result = new Formula(this);
                result.name_ = name_;
                result.type_ = type_;
                result.generateId_ = generateId_;
                result.styleImg_ = styleImg_;
                result.modelImg_ = modelImg_;
                result.resultImg_ = resultImg_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Formula) {
                    return mergeFrom((Formula) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Formula other) {
                if (other == Formula.getDefaultInstance()) {
                    return this;
                }
                if (!other.getName().isEmpty()) {
                    name_ = other.name_;
                    onChanged();
                }
                if (other.getType() != 0) {
                    setType(other.getType());
                }
                if (!other.getGenerateId().isEmpty()) {
                    generateId_ = other.generateId_;
                    onChanged();
                }
                if (!other.getStyleImg().isEmpty()) {
                    styleImg_ = other.styleImg_;
                    onChanged();
                }
                if (!other.getModelImg().isEmpty()) {
                    modelImg_ = other.modelImg_;
                    onChanged();
                }
                if (!other.getResultImg().isEmpty()) {
                    resultImg_ = other.resultImg_;
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Formula parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Formula) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <code>string name = 1;</code>
             */
            public String getName() {
                Object ref = name_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    name_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string name = 1;</code>
             */
            public ByteString
            getNameBytes() {
                Object ref = name_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    name_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string name = 1;</code>
             */
            public Builder setName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                name_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string name = 1;</code>
             */
            public Builder clearName() {

                name_ = getDefaultInstance().getName();
                onChanged();
                return this;
            }

            /**
             * <code>string name = 1;</code>
             */
            public Builder setNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                name_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 type = 2;</code>
             */
            public int getType() {
                return type_;
            }

            /**
             * <code>int32 type = 2;</code>
             */
            public Builder setType(int value) {

                type_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 type = 2;</code>
             */
            public Builder clearType() {

                type_ = 0;
                onChanged();
                return this;
            }

            /**
             * <code>string generateId = 3;</code>
             */
            public String getGenerateId() {
                Object ref = generateId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    generateId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string generateId = 3;</code>
             */
            public ByteString
            getGenerateIdBytes() {
                Object ref = generateId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    generateId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string generateId = 3;</code>
             */
            public Builder setGenerateId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                generateId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string generateId = 3;</code>
             */
            public Builder clearGenerateId() {

                generateId_ = getDefaultInstance().getGenerateId();
                onChanged();
                return this;
            }

            /**
             * <code>string generateId = 3;</code>
             */
            public Builder setGenerateIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                generateId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string styleImg = 4;</code>
             */
            public String getStyleImg() {
                Object ref = styleImg_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    styleImg_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string styleImg = 4;</code>
             */
            public ByteString
            getStyleImgBytes() {
                Object ref = styleImg_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    styleImg_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string styleImg = 4;</code>
             */
            public Builder setStyleImg(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                styleImg_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string styleImg = 4;</code>
             */
            public Builder clearStyleImg() {

                styleImg_ = getDefaultInstance().getStyleImg();
                onChanged();
                return this;
            }

            /**
             * <code>string styleImg = 4;</code>
             */
            public Builder setStyleImgBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                styleImg_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string modelImg = 5;</code>
             */
            public String getModelImg() {
                Object ref = modelImg_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    modelImg_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string modelImg = 5;</code>
             */
            public ByteString
            getModelImgBytes() {
                Object ref = modelImg_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    modelImg_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string modelImg = 5;</code>
             */
            public Builder setModelImg(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                modelImg_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string modelImg = 5;</code>
             */
            public Builder clearModelImg() {

                modelImg_ = getDefaultInstance().getModelImg();
                onChanged();
                return this;
            }

            /**
             * <code>string modelImg = 5;</code>
             */
            public Builder setModelImgBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                modelImg_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string resultImg = 6;</code>
             */
            public String getResultImg() {
                Object ref = resultImg_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    resultImg_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string resultImg = 6;</code>
             */
            public ByteString
            getResultImgBytes() {
                Object ref = resultImg_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    resultImg_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string resultImg = 6;</code>
             */
            public Builder setResultImg(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                resultImg_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string resultImg = 6;</code>
             */
            public Builder clearResultImg() {

                resultImg_ = getDefaultInstance().getResultImg();
                onChanged();
                return this;
            }

            /**
             * <code>string resultImg = 6;</code>
             */
            public Builder setResultImgBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                resultImg_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    private static final Descriptors.Descriptor
            internal_static_AiCamera_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_AiCamera_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_Formula_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_Formula_fieldAccessorTable;
    private static Descriptors.FileDescriptor
            descriptor;

    static {
        String[] descriptorData = {
                "\n" +
                        "\u0011AiCameraRes.proto\"N\n" +
                        "\bAiCamera\u0012\u0017\n" +
                        "\u000fscreenSaverTime\u0018\u0001 \u0001(\u0005\u0012\r\n" +
                        "\u0005theme\u0018\u0002 \u0001(\t\u0012\u001a\n" +
                        "\bformulas\u0018\u0003 \u0003(\u000b2\b.Formula\"p\n" +
                        "\u0007Formula\u0012\f\n" +
                        "\u0004name\u0018\u0001 \u0001(\t\u0012\f\n" +
                        "\u0004type\u0018\u0002 \u0001(\u0005\u0012\u0012\n\n" +
                        "generateId\u0018\u0003 \u0001(\t\u0012\u0010\n" +
                        "\bstyleImg\u0018\u0004 \u0001(\t\u0012\u0010\n" +
                        "\bmodelImg\u0018\u0005 \u0001(\t\u0012\u0011\n" +
                        "\tresultImg\u0018\u0006 \u0001(\tB\rB\u000bAiCameraResb\u0006proto3"
        };
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        });
        internal_static_AiCamera_descriptor =
                getDescriptor().getMessageTypes().get(0);
        internal_static_AiCamera_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_AiCamera_descriptor,
                new String[]{"ScreenSaverTime", "Theme", "Formulas",});
        internal_static_Formula_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_Formula_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_Formula_descriptor,
                new String[]{"Name", "Type", "GenerateId", "StyleImg", "ModelImg", "ResultImg",});
    }
}
