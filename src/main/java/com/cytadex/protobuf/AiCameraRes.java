package com.cytadex.protobuf;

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
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AiCameraRes {
    // Serialized form of AiCameraRes.proto
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0011AiCameraRes.proto\"N\n\bAiCamera\u0012\u0017\n\u000fscreenSaverTime\u0018\u0001 \u0001(\u0005\u0012\r\n\u0005theme\u0018\u0002 \u0001(\t\u0012\u001a\n\bformulas\u0018\u0003 \u0003(\u000b2\b.Formula\"p\n\u0007Formula\u0012\f\n\u0004name\u0018\u0001 \u0001(\t\u0012\f\n\u0004type\u0018\u0002 \u0001(\u0005\u0012\u0012\n\ngenerateId\u0018\u0003 \u0001(\t\u0012\u0010\n\bstyleImg\u0018\u0004 \u0001(\t\u0012\u0010\n\bmodelImg\u0018\u0005 \u0001(\t\u0012\u0011\n\tresultImg\u0018\u0006 \u0001(\tB\rB\u000bAiCameraResb\u0006proto3"},
            new Descriptors.FileDescriptor[0]);
    private static final Descriptors.Descriptor internal_static_AiCamera_descriptor = getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_AiCamera_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_Formula_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_Formula_fieldAccessorTable;

    static {
        internal_static_AiCamera_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_AiCamera_descriptor,
                new String[]{"ScreenSaverTime", "Theme", "Formulas"});
        internal_static_Formula_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_Formula_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_Formula_descriptor,
                new String[]{"Name", "Type", "GenerateId", "StyleImg", "ModelImg", "ResultImg"});
    }

    private AiCameraRes() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface FormulaOrBuilder extends MessageOrBuilder {
        String getName();

        ByteString getNameBytes();

        int getType();

        String getGenerateId();

        ByteString getGenerateIdBytes();

        String getStyleImg();

        ByteString getStyleImgBytes();

        String getModelImg();

        ByteString getModelImgBytes();

        String getResultImg();

        ByteString getResultImgBytes();
    }

    public static final class Formula extends GeneratedMessageV3 implements FormulaOrBuilder {
        public static final int NAME_FIELD_NUMBER = 1;
        public static final int TYPE_FIELD_NUMBER = 2;
        public static final int GENERATEID_FIELD_NUMBER = 3;
        public static final int STYLEIMG_FIELD_NUMBER = 4;
        public static final int MODELIMG_FIELD_NUMBER = 5;
        public static final int RESULTIMG_FIELD_NUMBER = 6;
        private static final long serialVersionUID = 0L;
        private static final Formula DEFAULT_INSTANCE = new Formula();
        private static final Parser<Formula> PARSER = new AbstractParser<Formula>() {
            public Formula parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Formula(input, extensionRegistry);
            }
        };
        private volatile Object name_;
        private int type_;
        private volatile Object generateId_;
        private volatile Object styleImg_;
        private volatile Object modelImg_;
        private volatile Object resultImg_;
        private byte memoizedIsInitialized = -1;

        private Formula(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Formula() {
            this.name_ = "";
            this.generateId_ = "";
            this.styleImg_ = "";
            this.modelImg_ = "";
            this.resultImg_ = "";
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Formula();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private Formula(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.name_ = input.readStringRequireUtf8();
                                break;
                            case 16:
                                this.type_ = input.readInt32();
                                break;
                            case 26:
                                this.generateId_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                this.styleImg_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                this.modelImg_ = input.readStringRequireUtf8();
                                break;
                            case 50:
                                this.resultImg_ = input.readStringRequireUtf8();
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFieldsBuilder.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_Formula_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_Formula_fieldAccessorTable.ensureFieldAccessorsInitialized(Formula.class, Builder.class);
        }

        public String getName() {
            Object ref = this.name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.name_ = s;
                return s;
            }
        }

        public ByteString getNameBytes() {
            Object ref = this.name_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public int getType() {
            return this.type_;
        }

        public String getGenerateId() {
            Object ref = this.generateId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.generateId_ = s;
                return s;
            }
        }

        public ByteString getGenerateIdBytes() {
            Object ref = this.generateId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.generateId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getStyleImg() {
            Object ref = this.styleImg_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.styleImg_ = s;
                return s;
            }
        }

        public ByteString getStyleImgBytes() {
            Object ref = this.styleImg_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.styleImg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getModelImg() {
            Object ref = this.modelImg_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.modelImg_ = s;
                return s;
            }
        }

        public ByteString getModelImgBytes() {
            Object ref = this.modelImg_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.modelImg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getResultImg() {
            Object ref = this.resultImg_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.resultImg_ = s;
                return s;
            }
        }

        public ByteString getResultImgBytes() {
            Object ref = this.resultImg_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.resultImg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.getNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.name_);
            }

            if (this.type_ != 0) {
                output.writeInt32(2, this.type_);
            }

            if (!this.getGenerateIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.generateId_);
            }

            if (!this.getStyleImgBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.styleImg_);
            }

            if (!this.getModelImgBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.modelImg_);
            }

            if (!this.getResultImgBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, this.resultImg_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.getNameBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, this.name_);
                }

                if (this.type_ != 0) {
                    size += CodedOutputStream.computeInt32Size(2, this.type_);
                }

                if (!this.getGenerateIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(3, this.generateId_);
                }

                if (!this.getStyleImgBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(4, this.styleImg_);
                }

                if (!this.getModelImgBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(5, this.modelImg_);
                }

                if (!this.getResultImgBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(6, this.resultImg_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Formula)) {
                return super.equals(obj);
            } else {
                Formula other = (Formula) obj;
                if (!this.getName().equals(other.getName())) {
                    return false;
                } else if (this.getType() != other.getType()) {
                    return false;
                } else if (!this.getGenerateId().equals(other.getGenerateId())) {
                    return false;
                } else if (!this.getStyleImg().equals(other.getStyleImg())) {
                    return false;
                } else if (!this.getModelImg().equals(other.getModelImg())) {
                    return false;
                } else {
                    if (!this.getResultImg().equals(other.getResultImg())) {
                        return false;
                    }

                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getName().hashCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getType();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getGenerateId().hashCode();
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getStyleImg().hashCode();
                hash = 37 * hash + 5;
                hash = 53 * hash + this.getModelImg().hashCode();
                hash = 37 * hash + 6;
                hash = 53 * hash + this.getResultImg().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return this.memoizedHashCode;
            }
        }

        public static Formula parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Formula) PARSER.parseFrom(data);
        }

        public static Formula parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Formula) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Formula parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Formula) PARSER.parseFrom(data);
        }

        public static Formula parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Formula) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Formula parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Formula) PARSER.parseFrom(data);
        }

        public static Formula parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Formula) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Formula parseFrom(InputStream input) throws IOException {
            return (Formula) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Formula parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Formula) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Formula parseDelimitedFrom(InputStream input) throws IOException {
            return (Formula) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Formula parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Formula) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Formula parseFrom(CodedInputStream input) throws IOException {
            return (Formula) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Formula parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Formula) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Formula prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new AiCameraRes.Formula.Builder() : (new AiCameraRes.Formula.Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static Formula getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Formula> parser() {
            return PARSER;
        }

        public Parser<Formula> getParserForType() {
            return PARSER;
        }

        public Formula getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements FormulaOrBuilder {
            private Object name_;
            private int type_;
            private Object generateId_;
            private Object styleImg_;
            private Object modelImg_;
            private Object resultImg_;

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_Formula_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_Formula_fieldAccessorTable.ensureFieldAccessorsInitialized(Formula.class, Builder.class);
            }

            private Builder() {
                this.name_ = "";
                this.generateId_ = "";
                this.styleImg_ = "";
                this.modelImg_ = "";
                this.resultImg_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.name_ = "";
                this.generateId_ = "";
                this.styleImg_ = "";
                this.modelImg_ = "";
                this.resultImg_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUse = AiCameraRes.Formula.alwaysUseFieldBuilders;
            }

            public AiCameraRes.Formula.Builder clear() {
                super.clear();
                this.name_ = "";
                this.type_ = 0;
                this.generateId_ = "";
                this.styleImg_ = "";
                this.modelImg_ = "";
                this.resultImg_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return AiCameraRes.internal_static_Formula_descriptor;
            }

            public AiCameraRes.Formula getDefaultInstanceForType() {
                return AiCameraRes.Formula.getDefaultInstance();
            }

            public AiCameraRes.Formula build() {
                AiCameraRes.Formula result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public AiCameraRes.Formula buildPartial() {
                AiCameraRes.Formula result = new AiCameraRes.Formula(this);
                result.name_ = this.name_;
                result.type_ = this.type_;
                result.generateId_ = this.generateId_;
                result.styleImg_ = this.styleImg_;
                result.modelImg_ = this.modelImg_;
                result.resultImg_ = this.resultImg_;
                this.onBuilt();
                return result;
            }

            public AiCameraRes.Formula.Builder clone() {
                return (AiCameraRes.Formula.Builder) super.clone();
            }

            public AiCameraRes.Formula.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (AiCameraRes.Formula.Builder) super.setField(field, value);
            }

            public AiCameraRes.Formula.Builder clearField(Descriptors.FieldDescriptor field) {
                return (AiCameraRes.Formula.Builder) super.clearField(field);
            }

            public AiCameraRes.Formula.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (AiCameraRes.Formula.Builder) super.clearOneof(oneof);
            }

            public AiCameraRes.Formula.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (AiCameraRes.Formula.Builder) super.setRepeatedField(field, index, value);
            }

            public AiCameraRes.Formula.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (AiCameraRes.Formula.Builder) super.addRepeatedField(field, value);
            }

            public AiCameraRes.Formula.Builder mergeFrom(Message other) {
                return other instanceof AiCameraRes.Formula ? this.mergeFrom((AiCameraRes.Formula) other) : (AiCameraRes.Formula.Builder) super.mergeFrom(other);
            }

            public AiCameraRes.Formula.Builder mergeFrom(AiCameraRes.Formula other) {
                if (other == AiCameraRes.Formula.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getName().isEmpty()) {
                        this.name_ = other.name_;
                        this.onChanged();
                    }

                    if (other.getType() != 0) {
                        this.setType(other.getType());
                    }

                    if (!other.getGenerateId().isEmpty()) {
                        this.generateId_ = other.generateId_;
                        this.onChanged();
                    }

                    if (!other.getStyleImg().isEmpty()) {
                        this.styleImg_ = other.styleImg_;
                        this.onChanged();
                    }

                    if (!other.getModelImg().isEmpty()) {
                        this.modelImg_ = other.modelImg_;
                        this.onChanged();
                    }

                    if (!other.getResultImg().isEmpty()) {
                        this.resultImg_ = other.resultImg_;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public AiCameraRes.Formula.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AiCameraRes.Formula parsedMessage = null;
                try {
                    parsedMessage = (AiCameraRes.Formula) AiCameraRes.Formula.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AiCameraRes.Formula) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public String getName() {
                Object ref = this.name_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.name_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getNameBytes() {
                Object ref = this.name_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.name_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public AiCameraRes.Formula.Builder setName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.name_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public AiCameraRes.Formula.Builder clearName() {
                this.name_ = AiCameraRes.Formula.getDefaultInstance().getName();
                this.onChanged();
                return this;
            }

            public AiCameraRes.Formula.Builder setNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AiCameraRes.Formula.checkByteStringIsUtf8(value);
                    this.name_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public int getType() {
                return this.type_;
            }

            public AiCameraRes.Formula.Builder setType(int value) {
                this.type_ = value;
                this.onChanged();
                return this;
            }

            public AiCameraRes.Formula.Builder clearType() {
                this.type_ = 0;
                this.onChanged();
                return this;
            }

            public String getGenerateId() {
                Object ref = this.generateId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.generateId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getGenerateIdBytes() {
                Object ref = this.generateId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.generateId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public AiCameraRes.Formula.Builder setGenerateId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.generateId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public AiCameraRes.Formula.Builder clearGenerateId() {
                this.generateId_ = AiCameraRes.Formula.getDefaultInstance().getGenerateId();
                this.onChanged();
                return this;
            }

            public AiCameraRes.Formula.Builder setGenerateIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AiCameraRes.Formula.checkByteStringIsUtf8(value);
                    this.generateId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getStyleImg() {
                Object ref = this.styleImg_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.styleImg_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getStyleImgBytes() {
                Object ref = this.styleImg_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.styleImg_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public AiCameraRes.Formula.Builder setStyleImg(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.styleImg_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public AiCameraRes.Formula.Builder clearStyleImg() {
                this.styleImg_ = AiCameraRes.Formula.getDefaultInstance().getStyleImg();
                this.onChanged();
                return this;
            }

            public AiCameraRes.Formula.Builder setStyleImgBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AiCameraRes.Formula.checkByteStringIsUtf8(value);
                    this.styleImg_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getModelImg() {
                Object ref = this.modelImg_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.modelImg_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getModelImgBytes() {
                Object ref = this.modelImg_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.modelImg_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public AiCameraRes.Formula.Builder setModelImg(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.modelImg_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public AiCameraRes.Formula.Builder clearModelImg() {
                this.modelImg_ = AiCameraRes.Formula.getDefaultInstance().getModelImg();
                this.onChanged();
                return this;
            }

            public AiCameraRes.Formula.Builder setModelImgBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AiCameraRes.Formula.checkByteStringIsUtf8(value);
                    this.modelImg_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getResultImg() {
                Object ref = this.resultImg_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.resultImg_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getResultImgBytes() {
                Object ref = this.resultImg_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.resultImg_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public AiCameraRes.Formula.Builder setResultImg(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.resultImg_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public AiCameraRes.Formula.Builder clearResultImg() {
                this.resultImg_ = AiCameraRes.Formula.getDefaultInstance().getResultImg();
                this.onChanged();
                return this;
            }

            public AiCameraRes.Formula.Builder setResultImgBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AiCameraRes.Formula.checkByteStringIsUtf8(value);
                    this.resultImg_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public final AiCameraRes.Formula.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return (AiCameraRes.Formula.Builder) super.setUnknownFields(unknownFields);
            }

            public final AiCameraRes.Formula.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return (AiCameraRes.Formula.Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface AiCameraOrBuilder extends MessageOrBuilder {
        int getScreenSaverTime();

        String getTheme();

        ByteString getThemeBytes();

        List<AiCameraRes.Formula> getFormulasList();

        AiCameraRes.Formula getFormulas(int index);

        int getFormulasCount();

        List<? extends AiCameraRes.FormulaOrBuilder> getFormulasOrBuilderList();

        AiCameraRes.FormulaOrBuilder getFormulasOrBuilder(int index);
    }

    public static final class AiCamera extends GeneratedMessageV3 implements AiCameraOrBuilder {
        public static final int SCREENSAVERTIME_FIELD_NUMBER = 1;
        public static final int THEME_FIELD_NUMBER = 2;
        public static final int FORMULAS_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0L;
        private static final AiCamera DEFAULT_INSTANCE = new AiCamera();
        private static final Parser<AiCamera> PARSER = new AbstractParser<AiCamera>() {
            public AiCamera parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new AiCamera(input, extensionRegistry);
            }
        };
        private int screenSaverTime_;
        private volatile Object theme_;
        private List<Formula> formulas_;
        private byte memoizedIsInitialized = -1;

        private AiCamera(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private AiCamera() {
            this.theme_ = "";
            this.formulas_ = Collections.emptyList();
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new AiCamera();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private AiCamera(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                int mutableBitField = 0;
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.screenSaverTime_ = input.readInt32();
                                break;
                            case 18:
                                this.theme_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                if ((mutableBitField & 1) == 0) {
                                    this.formulas_ = new ArrayList<>();
                                    mutableBitField |= 1;
                                }

                                this.formulas_.add(input.readMessage(AiCameraRes.Formula.parser(), extensionRegistry));
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    if ((mutableBitField & 1) != 0) {
                        this.formulas_ = Collections.unmodifiableList(this.formulas_);
                    }

                    this.unknownFields = unknownFieldsBuilder.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_AiCamera_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_AiCamera_fieldAccessorTable.ensureFieldAccessorsInitialized(AiCamera.class, Builder.class);
        }

        public int getScreenSaverTime() {
            return this.screenSaverTime_;
        }

        public String getTheme() {
            Object ref = this.theme_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.theme_ = s;
                return s;
            }
        }

        public ByteString getThemeBytes() {
            Object ref = this.theme_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.theme_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public List<Formula> getFormulasList() {
            return this.formulas_;
        }

        public List<? extends FormulaOrBuilder> getFormulasOrBuilderList() {
            return this.formulas_;
        }

        public int getFormulasCount() {
            return this.formulas_.size();
        }

        public Formula getFormulas(int index) {
            return (Formula) this.formulas_.get(index);
        }

        public FormulaOrBuilder getFormulasOrBuilder(int index) {
            return (FormulaOrBuilder) this.formulas_.get(index);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.screenSaverTime_ != 0) {
                output.writeInt32(1, this.screenSaverTime_);
            }

            if (!this.getThemeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.theme_);
            }

            for (int i = 0; i < this.formulas_.size(); ++i) {
                output.writeMessage(3, this.formulas_.get(i));
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.screenSaverTime_ != 0) {
                    size += CodedOutputStream.computeInt32Size(1, this.screenSaverTime_);
                }

                if (!this.getThemeBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, this.theme_);
                }

                for (int i = 0; i < this.formulas_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(3, this.formulas_.get(i));
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof AiCamera)) {
                return super.equals(obj);
            } else {
                AiCamera other = (AiCamera) obj;
                if (this.getScreenSaverTime() != other.getScreenSaverTime()) {
                    return false;
                } else if (!this.getTheme().equals(other.getTheme())) {
                    return false;
                } else if (!this.getFormulasList().equals(other.getFormulasList())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getScreenSaverTime();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getTheme().hashCode();
                if (this.getFormulasCount() > 0) {
                    hash = 37 * hash + 3;
                    hash = 53 * hash + this.getFormulasList().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return this.memoizedHashCode;
            }
        }

        public static AiCamera parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AiCamera parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AiCamera parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AiCamera parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AiCamera parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AiCamera parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AiCamera parseFrom(InputStream input) throws IOException {
            return (AiCamera) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AiCamera parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AiCamera) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AiCamera parseDelimitedFrom(InputStream input) throws IOException {
            return (AiCamera) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static AiCamera parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AiCamera) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static AiCamera parseFrom(CodedInputStream input) throws IOException {
            return (AiCamera) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AiCamera parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AiCamera) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AiCamera prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static AiCamera getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AiCamera> parser() {
            return PARSER;
        }

        public Parser<AiCamera> getParserForType() {
            return PARSER;
        }

        public AiCamera getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AiCameraOrBuilder {
            private int bitField0_;
            private int screenSaverTime_;
            private Object theme_;
            private List<Formula> formulas_;
            private RepeatedFieldBuilderV3<Formula, AiCameraRes.Formula.Builder, AiCameraRes.FormulaOrBuilder> formulasBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_AiCamera_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_AiCamera_fieldAccessorTable.ensureFieldAccessorsInitialized(AiCamera.class, Builder.class);
            }

            private Builder() {
                this.theme_ = "";
                this.formulas_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.theme_ = "";
                this.formulas_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (AiCamera.alwaysUseFieldBuilders) {
                    this.getFormulasFieldBuilder();
                }

            }

            public Builder clear() {
                super.clear();
                this.screenSaverTime_ = 0;
                this.theme_ = "";
                if (this.formulasBuilder_ == null) {
                    this.formulas_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.formulasBuilder_.clear();
                }

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_AiCamera_descriptor;
            }

            public AiCamera getDefaultInstanceForType() {
                return AiCamera.getDefaultInstance();
            }

            public AiCamera build() {
                AiCamera result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public AiCamera buildPartial() {
                AiCamera result = new AiCamera(this);
                result.screenSaverTime_ = this.screenSaverTime_;
                result.theme_ = this.theme_;
                if (this.formulasBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        this.formulas_ = Collections.unmodifiableList(this.formulas_);
                        this.bitField0_ &= -2;
                    }

                    result.formulas_ = this.formulas_;
                } else {
                    result.formulas_ = this.formulasBuilder_.build();
                }

                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                return other instanceof AiCamera ? this.mergeFrom((AiCamera) other) : (Builder) super.mergeFrom(other);
            }

            public Builder mergeFrom(AiCamera other) {
                if (other == AiCamera.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getScreenSaverTime() != 0) {
                        this.setScreenSaverTime(other.getScreenSaverTime());
                    }

                    if (!other.getTheme().isEmpty()) {
                        this.theme_ = other.theme_;
                        this.onChanged();
                    }

                    if (this.formulasBuilder_ == null) {
                        if (!other.formulas_.isEmpty()) {
                            if (this.formulas_.isEmpty()) {
                                this.formulas_ = other.formulas_;
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureFormulasIsMutable();
                                this.formulas_.addAll(other.formulas_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.formulas_.isEmpty()) {
                        if (this.formulasBuilder_.isEmpty()) {
                            this.formulasBuilder_.dispose();
                            this.formulasBuilder_ = null;
                            this.formulas_ = other.formulas_;
                            this.bitField0_ &= -2;
                            this.formulasBuilder_ = AiCamera.alwaysUseFieldBuilders ? this.getFormulasFieldBuilder() : null;
                        } else {
                            this.formulasBuilder_.addAllMessages(other.formulas_);
                        }
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AiCamera parsedMessage = null;
                try {
                    parsedMessage = (AiCamera) AiCamera.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AiCamera) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public int getScreenSaverTime() {
                return this.screenSaverTime_;
            }

            public Builder setScreenSaverTime(int value) {
                this.screenSaverTime_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearScreenSaverTime() {
                this.screenSaverTime_ = 0;
                this.onChanged();
                return this;
            }

            public String getTheme() {
                Object ref = this.theme_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.theme_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getThemeBytes() {
                Object ref = this.theme_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.theme_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setTheme(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.theme_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearTheme() {
                this.theme_ = AiCamera.getDefaultInstance().getTheme();
                this.onChanged();
                return this;
            }

            public Builder setThemeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AiCamera.checkByteStringIsUtf8(value);
                    this.theme_ = value;
                    this.onChanged();
                    return this;
                }
            }

            private void ensureFormulasIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.formulas_ = new ArrayList<>(this.formulas_);
                    this.bitField0_ |= 1;
                }

            }

            public List<Formula> getFormulasList() {
                return this.formulasBuilder_ == null ? Collections.unmodifiableList(this.formulas_) : this.formulasBuilder_.getMessageList();
            }

            public int getFormulasCount() {
                return this.formulasBuilder_ == null ? this.formulas_.size() : this.formulasBuilder_.getCount();
            }

            public Formula getFormulas(int index) {
                return this.formulasBuilder_ == null ? this.formulas_.get(index) : (Formula) this.formulasBuilder_.getMessage(index);
            }

            public Builder setFormulas(int index, Formula value) {
                if (this.formulasBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureFormulasIsMutable();
                    this.formulas_.set(index, value);
                    this.onChanged();
                } else {
                    this.formulasBuilder_.setMessage(index, value);
                }

                return this;
            }

            public Builder setFormulas(int index, AiCameraRes.Formula.Builder builderForValue) {
                if (this.formulasBuilder_ == null) {
                    this.ensureFormulasIsMutable();
                    this.formulas_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.formulasBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addFormulas(Formula value) {
                if (this.formulasBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureFormulasIsMutable();
                    this.formulas_.add(value);
                    this.onChanged();
                } else {
                    this.formulasBuilder_.addMessage(value);
                }

                return this;
            }

            public Builder addFormulas(int index, Formula value) {
                if (this.formulasBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureFormulasIsMutable();
                    this.formulas_.add(index, value);
                    this.onChanged();
                } else {
                    this.formulasBuilder_.addMessage(index, value);
                }

                return this;
            }

            public Builder addFormulas(AiCameraRes.Formula.Builder builderForValue) {
                if (this.formulasBuilder_ == null) {
                    this.ensureFormulasIsMutable();
                    this.formulas_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.formulasBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public Builder addFormulas(int index, AiCameraRes.Formula.Builder builderForValue) {
                if (this.formulasBuilder_ == null) {
                    this.ensureFormulasIsMutable();
                    this.formulas_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.formulasBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addAllFormulas(Iterable<? extends Formula> values) {
                if (this.formulasBuilder_ == null) {
                    this.ensureFormulasIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.formulas_);
                    this.onChanged();
                } else {
                    this.formulasBuilder_.addAllMessages(values);
                }

                return this;
            }

            public Builder clearFormulas() {
                if (this.formulasBuilder_ == null) {
                    this.formulas_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    this.formulasBuilder_.clear();
                }

                return this;
            }

            public Builder removeFormulas(int index) {
                if (this.formulasBuilder_ == null) {
                    this.ensureFormulasIsMutable();
                    this.formulas_.remove(index);
                    this.onChanged();
                } else {
                    this.formulasBuilder_.remove(index);
                }

                return this;
            }

            public AiCameraRes.Formula.Builder getFormulasBuilder(int index) {
                return (AiCameraRes.Formula.Builder) this.getFormulasFieldBuilder().getBuilder(index);
            }

            public AiCameraRes.FormulaOrBuilder getFormulasOrBuilder(int index) {
                return this.formulasBuilder_ == null ? this.formulas_.get(index) : (FormulaOrBuilder) this.formulasBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends AiCameraRes.FormulaOrBuilder> getFormulasOrBuilderList() {
                return this.formulasBuilder_ != null ? this.formulasBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.formulas_);
            }

            public AiCameraRes.Formula.Builder addFormulasBuilder() {
                return (AiCameraRes.Formula.Builder) this.getFormulasFieldBuilder().addBuilder(AiCameraRes.Formula.getDefaultInstance());
            }

            public AiCameraRes.Formula.Builder addFormulasBuilder(int index) {
                return (AiCameraRes.Formula.Builder) this.getFormulasFieldBuilder().addBuilder(index, AiCameraRes.Formula.getDefaultInstance());
            }

            public List<AiCameraRes.Formula.Builder> getFormulasBuilderList() {
                return this.getFormulasFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<Formula, AiCameraRes.Formula.Builder, AiCameraRes.FormulaOrBuilder> getFormulasFieldBuilder() {
                if (this.formulasBuilder_ == null) {
                    this.formulasBuilder_ = new RepeatedFieldBuilderV3<>(this.formulas_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
                    this.formulas_ = null;
                }

                return this.formulasBuilder_;
            }

            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
