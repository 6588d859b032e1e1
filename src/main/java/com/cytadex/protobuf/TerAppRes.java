package com.cytadex.protobuf;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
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

public final class TerAppRes {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u000fTerAppRes.proto\"B\n\u0006TerApp\u0012\u0013\n\u0004tapp\u0018\u0001 \u0003(\u000b2\u0005.Tapp\u0012\u0011\n\teffective\u0018\u0002 \u0001(\t\u0012\u0010\n\bkeepTime\u0018\u0003 \u0001(\u0005\"B\n\u0004Tapp\u0012\f\n\u0004name\u0018\u0001 \u0001(\t\u0012\f\n\u0004icon\u0018\u0002 \u0001(\f\u0012\u000f\n\u0007pkgName\u0018\u0003 \u0001(\t\u0012\r\n\u0005isPro\u0018\u0004 \u0001(\tB\u000bB\tTerAppResb\u0006proto3"},
            new Descriptors.FileDescriptor[0]);
    private static final Descriptor internal_static_TerApp_descriptor = getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_TerApp_fieldAccessorTable;
    private static final Descriptor internal_static_Tapp_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_Tapp_fieldAccessorTable;

    static {
        internal_static_TerApp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_TerApp_descriptor,
                new String[]{"Tapp", "Effective", "KeepTime"});
        internal_static_Tapp_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_Tapp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_Tapp_descriptor,
                new String[]{"Name", "Icon", "PkgName", "IsPro"});
    }

    private TerAppRes() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface TerAppOrBuilder extends
            MessageOrBuilder {
        List<TerAppRes.Tapp> getTappList();

        TerAppRes.Tapp getTapp(int i);

        int getTappCount();

        List<? extends TerAppRes.TappOrBuilder> getTappOrBuilderList();

        TerAppRes.TappOrBuilder getTappOrBuilder(int i);

        String getEffective();

        ByteString getEffectiveBytes();

        int getKeepTime();
    }

    public static final class TerApp extends
            GeneratedMessageV3 implements TerAppOrBuilder {
        private static final long serialVersionUID = 0;
        public static final int TAPP_FIELD_NUMBER = 1;
        public static final int EFFECTIVE_FIELD_NUMBER = 2;
        public static final int KEEPTIME_FIELD_NUMBER = 3;
        private static final TerAppRes.TerApp DEFAULT_INSTANCE;
        private static final Parser<TerAppRes.TerApp> PARSER;
        private byte memoizedIsInitialized = -1;
        private List<TerAppRes.Tapp> tapp_;
        private volatile Object effective_;
        private int keepTime_;

        public static TerAppRes.TerApp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<TerAppRes.TerApp> parser() {
            return PARSER;
        }

        public Parser<TerAppRes.TerApp> getParserForType() {
            return PARSER;
        }

        public TerAppRes.TerApp getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private TerApp(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private TerApp() {
            tapp_ = Collections.emptyList();
            effective_ = "";
        }

        protected Object newInstance(
                UnusedPrivateParameter unused) {
            return new TerAppRes.TerApp();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private TerApp(CodedInputStream input,
                       ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                int mutable_bitField0_ = 0;
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                if ((mutable_bitField0_ & 1) == 0) {
                                    this.tapp_ = new ArrayList<>();
                                    mutable_bitField0_ |= 1;
                                }

                                this.tapp_.add(input.readMessage(TerAppRes.Tapp.parser(), extensionRegistry));
                                break;
                            case 18:
                                this.effective_ = input.readStringRequireUtf8();
                                break;
                            case 24:
                                this.keepTime_ = input.readInt32();
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    if ((mutable_bitField0_ & 1) != 0) {
                        this.tapp_ = Collections.unmodifiableList(this.tapp_);
                    }

                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final Descriptor getDescriptor() {
            return TerAppRes.internal_static_TerApp_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return TerAppRes.internal_static_TerApp_fieldAccessorTable.ensureFieldAccessorsInitialized(TerAppRes.TerApp.class, TerAppRes.TerApp.Builder.class);
        }

        public List<TerAppRes.Tapp> getTappList() {
            return this.tapp_;
        }

        public List<? extends TerAppRes.TappOrBuilder> getTappOrBuilderList() {
            return this.tapp_;
        }

        public int getTappCount() {
            return this.tapp_.size();
        }

        public TerAppRes.Tapp getTapp(int index) {
            return this.tapp_.get(index);
        }

        public TerAppRes.TappOrBuilder getTappOrBuilder(int index) {
            return this.tapp_.get(index);
        }

        public String getEffective() {
            Object ref = this.effective_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.effective_ = s;
                return s;
            }
        }

        public ByteString getEffectiveBytes() {
            Object ref = this.effective_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.effective_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public int getKeepTime() {
            return this.keepTime_;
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
            for (int i = 0; i < this.tapp_.size(); ++i) {
                output.writeMessage(1, this.tapp_.get(i));
            }

            if (!this.getEffectiveBytes().isEmpty()) {
                writeString(output, 2, this.effective_);
            }

            if (this.keepTime_ != 0) {
                output.writeInt32(3, this.keepTime_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;

                int i;
                for (i = 0; i < this.tapp_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(1, this.tapp_.get(i));
                }

                if (!this.getEffectiveBytes().isEmpty()) {
                    size += computeStringSize(2, this.effective_);
                }

                if (this.keepTime_ != 0) {
                    size += CodedOutputStream.computeInt32Size(3, this.keepTime_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof TerAppRes.TerApp)) {
                return super.equals(obj);
            } else {
                TerAppRes.TerApp other = (TerAppRes.TerApp) obj;
                if (!this.getTappList().equals(other.getTappList())) {
                    return false;
                } else if (!this.getEffective().equals(other.getEffective())) {
                    return false;
                } else if (this.getKeepTime() != other.getKeepTime()) {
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
                int hash = 779 + getDescriptor().hashCode();
                if (this.getTappCount() > 0) {
                    hash = hash * 37 + 1;
                    hash = hash * 53 + this.getTappList().hashCode();
                }

                hash = hash * 37 + 2;
                hash = hash * 53 + this.getEffective().hashCode();
                hash = hash * 37 + 3;
                hash = hash * 53 + this.getKeepTime();
                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static TerAppRes.TerApp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TerAppRes.TerApp parseFrom(ByteBuffer data,
                                                 ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TerAppRes.TerApp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TerAppRes.TerApp parseFrom(ByteString data,
                                                 ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TerAppRes.TerApp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TerAppRes.TerApp parseFrom(byte[] data,
                                                 ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TerAppRes.TerApp parseFrom(InputStream input) throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static TerAppRes.TerApp parseFrom(InputStream input,
                                                 ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static TerAppRes.TerApp parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedWithIOException(PARSER, input);
        }

        public static TerAppRes.TerApp parseDelimitedFrom(InputStream input,
                                                          ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static TerAppRes.TerApp parseFrom(CodedInputStream input) throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static TerAppRes.TerApp parseFrom(CodedInputStream input,
                                                 ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseWithIOException(PARSER, input, extensionRegistry);
        }

        public TerAppRes.TerApp.Builder newBuilderForType() {
            return newBuilder();
        }

        public static TerAppRes.TerApp.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static TerAppRes.TerApp.Builder newBuilder(TerAppRes.TerApp prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public TerAppRes.TerApp.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new TerAppRes.TerApp.Builder() : (new TerAppRes.TerApp.Builder()).mergeFrom(this);
        }

        protected TerAppRes.TerApp.Builder newBuilderForType(BuilderParent parent) {
            TerAppRes.TerApp.Builder builder = new TerAppRes.TerApp.Builder(parent);
            return builder;
        }


        static {
            DEFAULT_INSTANCE = new TerAppRes.TerApp();
            PARSER = new AbstractParser<TerAppRes.TerApp>() {
                public TerAppRes.TerApp parsePartialFrom(CodedInputStream input,
                                                         ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new TerAppRes.TerApp(input, extensionRegistry);
                }
            };
        }

        public static final class Builder extends GeneratedMessageV3.Builder<TerAppRes.TerApp.Builder> implements TerAppRes.TerAppOrBuilder {
            private int bitField0_;
            private List<TerAppRes.Tapp> tapp_;
            private RepeatedFieldBuilderV3<TerAppRes.Tapp, TerAppRes.Tapp.Builder, TerAppRes.TappOrBuilder> tappBuilder_;
            private Object effective_;
            private int keepTime_;

            public static final Descriptor getDescriptor() {
                return TerAppRes.internal_static_TerApp_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return TerAppRes.internal_static_TerApp_fieldAccessorTable.ensureFieldAccessorsInitialized(TerAppRes.TerApp.class, TerAppRes.TerApp.Builder.class);
            }

            private Builder() {
                this.tapp_ = Collections.emptyList();
                this.effective_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.tapp_ = Collections.emptyList();
                this.effective_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (alwaysUseFieldBuilders) {
                    this.getTappFieldBuilder();
                }

            }

            public TerAppRes.TerApp.Builder clear() {
                super.clear();
                if (this.tappBuilder_ == null) {
                    this.tapp_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.tappBuilder_.clear();
                }

                this.effective_ = "";
                this.keepTime_ = 0;
                return this;
            }

            public Descriptor getDescriptorForType() {
                return TerAppRes.internal_static_TerApp_descriptor;
            }

            public TerAppRes.TerApp getDefaultInstanceForType() {
                return TerAppRes.TerApp.getDefaultInstance();
            }

            public TerAppRes.TerApp build() {
                TerAppRes.TerApp result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public TerAppRes.TerApp buildPartial() {
                TerAppRes.TerApp result = new TerAppRes.TerApp(this);
                int from_bitField0_ = this.bitField0_;
                if (this.tappBuilder_ == null) {
                    if ((from_bitField0_ & 1) != 0) {
                        this.tapp_ = Collections.unmodifiableList(this.tapp_);
                        this.bitField0_ &= -2;
                    }

                    result.tapp_ = this.tapp_;
                } else {
                    result.tapp_ = this.tappBuilder_.build();
                }

                result.effective_ = this.effective_;
                result.keepTime_ = this.keepTime_;
                this.onBuilt();
                return result;
            }

            public TerAppRes.TerApp.Builder clone() {
                return super.clone();
            }

            public TerAppRes.TerApp.Builder setField(FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public TerAppRes.TerApp.Builder clearField(FieldDescriptor field) {
                return super.clearField(field);
            }

            public TerAppRes.TerApp.Builder clearOneof(OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public TerAppRes.TerApp.Builder setRepeatedField(FieldDescriptor field,
                                                             int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public TerAppRes.TerApp.Builder addRepeatedField(FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public TerAppRes.TerApp.Builder mergeFrom(Message other) {
                if (other instanceof TerAppRes.TerApp) {
                    return this.mergeFrom((TerAppRes.TerApp) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public TerAppRes.TerApp.Builder mergeFrom(TerAppRes.TerApp other) {
                if (other == TerAppRes.TerApp.getDefaultInstance()) {
                    return this;
                } else {
                    if (this.tappBuilder_ == null) {
                        if (!other.tapp_.isEmpty()) {
                            if (this.tapp_.isEmpty()) {
                                this.tapp_ = other.tapp_;
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureTappIsMutable();
                                this.tapp_.addAll(other.tapp_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.tapp_.isEmpty()) {
                        if (this.tappBuilder_.isEmpty()) {
                            this.tappBuilder_.dispose();
                            this.tappBuilder_ = null;
                            this.tapp_ = other.tapp_;
                            this.bitField0_ &= -2;
                            this.tappBuilder_ = alwaysUseFieldBuilders ? this.getTappFieldBuilder() : null;
                        } else {
                            this.tappBuilder_.addAllMessages(other.tapp_);
                        }
                    }

                    if (!other.getEffective().isEmpty()) {
                        this.effective_ = other.effective_;
                        this.onChanged();
                    }

                    if (other.getKeepTime() != 0) {
                        this.setKeepTime(other.getKeepTime());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public TerAppRes.TerApp.Builder mergeFrom(CodedInputStream input,
                                                      ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                TerAppRes.TerApp parsedMessage = null;

                try {
                    parsedMessage = (TerAppRes.TerApp) TerAppRes.TerApp.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (TerAppRes.TerApp) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            private void ensureTappIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.tapp_ = new ArrayList<>(this.tapp_);
                    this.bitField0_ |= 1;
                }

            }

            public List<TerAppRes.Tapp> getTappList() {
                return this.tappBuilder_ == null ? Collections.unmodifiableList(this.tapp_) : this.tappBuilder_.getMessageList();
            }

            public int getTappCount() {
                return this.tappBuilder_ == null ? this.tapp_.size() : this.tappBuilder_.getCount();
            }

            public TerAppRes.Tapp getTapp(int index) {
                return this.tappBuilder_ == null ? this.tapp_.get(index) : this.tappBuilder_.getMessage(index);
            }

            public TerAppRes.TerApp.Builder setTapp(int index, TerAppRes.Tapp value) {
                if (this.tappBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureTappIsMutable();
                    this.tapp_.set(index, value);
                    this.onChanged();
                } else {
                    this.tappBuilder_.setMessage(index, value);
                }

                return this;
            }

            public TerAppRes.TerApp.Builder setTapp(int index, TerAppRes.Tapp.Builder builderForValue) {
                if (this.tappBuilder_ == null) {
                    this.ensureTappIsMutable();
                    this.tapp_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.tappBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public TerAppRes.TerApp.Builder addTapp(TerAppRes.Tapp value) {
                if (this.tappBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureTappIsMutable();
                    this.tapp_.add(value);
                    this.onChanged();
                } else {
                    this.tappBuilder_.addMessage(value);
                }

                return this;
            }

            public TerAppRes.TerApp.Builder addTapp(int index, TerAppRes.Tapp value) {
                if (this.tappBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureTappIsMutable();
                    this.tapp_.add(index, value);
                    this.onChanged();
                } else {
                    this.tappBuilder_.addMessage(index, value);
                }

                return this;
            }

            public TerAppRes.TerApp.Builder addTapp(TerAppRes.Tapp.Builder builderForValue) {
                if (this.tappBuilder_ == null) {
                    this.ensureTappIsMutable();
                    this.tapp_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.tappBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public TerAppRes.TerApp.Builder addTapp(int index, TerAppRes.Tapp.Builder builderForValue) {
                if (this.tappBuilder_ == null) {
                    this.ensureTappIsMutable();
                    this.tapp_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.tappBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public TerAppRes.TerApp.Builder addAllTapp(Iterable<? extends TerAppRes.Tapp> values) {
                if (this.tappBuilder_ == null) {
                    this.ensureTappIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.tapp_);
                    this.onChanged();
                } else {
                    this.tappBuilder_.addAllMessages(values);
                }

                return this;
            }

            public TerAppRes.TerApp.Builder clearTapp() {
                if (this.tappBuilder_ == null) {
                    this.tapp_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    this.tappBuilder_.clear();
                }

                return this;
            }

            public TerAppRes.TerApp.Builder removeTapp(int index) {
                if (this.tappBuilder_ == null) {
                    this.ensureTappIsMutable();
                    this.tapp_.remove(index);
                    this.onChanged();
                } else {
                    this.tappBuilder_.remove(index);
                }

                return this;
            }

            public TerAppRes.Tapp.Builder getTappBuilder(int index) {
                return (TerAppRes.Tapp.Builder) this.getTappFieldBuilder().getBuilder(index);
            }

            public TerAppRes.TappOrBuilder getTappOrBuilder(int index) {
                return this.tappBuilder_ == null ? this.tapp_.get(index) : this.tappBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends TerAppRes.TappOrBuilder> getTappOrBuilderList() {
                return this.tappBuilder_ != null ? this.tappBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.tapp_);
            }

            public TerAppRes.Tapp.Builder addTappBuilder() {
                return (TerAppRes.Tapp.Builder) this.getTappFieldBuilder().addBuilder(TerAppRes.Tapp.getDefaultInstance());
            }

            public TerAppRes.Tapp.Builder addTappBuilder(int index) {
                return (TerAppRes.Tapp.Builder) this.getTappFieldBuilder().addBuilder(index, TerAppRes.Tapp.getDefaultInstance());
            }

            public List<TerAppRes.Tapp.Builder> getTappBuilderList() {
                return this.getTappFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<TerAppRes.Tapp, TerAppRes.Tapp.Builder, TerAppRes.TappOrBuilder> getTappFieldBuilder() {
                if (this.tappBuilder_ == null) {
                    this.tappBuilder_ = new RepeatedFieldBuilderV3<>(this.tapp_,
                            (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
                    this.tapp_ = null;
                }

                return this.tappBuilder_;
            }

            public String getEffective() {
                Object ref = this.effective_;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.effective_ = s;
                    return s;
                }
            }

            public ByteString getEffectiveBytes() {
                Object ref = this.effective_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.effective_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public TerAppRes.TerApp.Builder setEffective(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.effective_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public TerAppRes.TerApp.Builder clearEffective() {
                this.effective_ = TerAppRes.TerApp.getDefaultInstance().getEffective();
                this.onChanged();
                return this;
            }

            public TerAppRes.TerApp.Builder setEffectiveBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    checkByteStringIsUtf8(value);
                    this.effective_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public int getKeepTime() {
                return this.keepTime_;
            }

            public TerAppRes.TerApp.Builder setKeepTime(int value) {
                this.keepTime_ = value;
                this.onChanged();
                return this;
            }

            public TerAppRes.TerApp.Builder clearKeepTime() {
                this.keepTime_ = 0;
                this.onChanged();
                return this;
            }

            public final TerAppRes.TerApp.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final TerAppRes.TerApp.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface TappOrBuilder extends
            MessageOrBuilder {
        String getName();

        ByteString getNameBytes();

        ByteString getIcon();

        String getPkgName();

        ByteString getPkgNameBytes();

        String getIsPro();

        ByteString getIsProBytes();
    }

    public static final class Tapp extends
            GeneratedMessageV3 implements TappOrBuilder {
        private static final long serialVersionUID = 0;
        public static final int NAME_FIELD_NUMBER = 1;
        public static final int ICON_FIELD_NUMBER = 2;
        public static final int PKGNAME_FIELD_NUMBER = 3;
        public static final int ISPRO_FIELD_NUMBER = 4;
        private static final TerAppRes.Tapp DEFAULT_INSTANCE;
        private static final Parser<TerAppRes.Tapp> PARSER;
        private byte memoizedIsInitialized = -1;
        private volatile Object name_;
        private ByteString icon_;
        private volatile Object pkgName_;
        private volatile Object isPro_;

        public static TerAppRes.Tapp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<TerAppRes.Tapp> parser() {
            return PARSER;
        }

        public Parser<TerAppRes.Tapp> getParserForType() {
            return PARSER;
        }

        public TerAppRes.Tapp getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private Tapp(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Tapp() {
            this.name_ = "";
            this.icon_ = ByteString.EMPTY;
            this.pkgName_ = "";
            this.isPro_ = "";
        }

        protected Object newInstance(
                UnusedPrivateParameter unused) {
            return new TerAppRes.Tapp();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private Tapp(CodedInputStream input,
                     ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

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
                            case 18:
                                this.icon_ = input.readBytes();
                                break;
                            case 26:
                                this.pkgName_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                this.isPro_ = input.readStringRequireUtf8();
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final Descriptor getDescriptor() {
            return TerAppRes.internal_static_Tapp_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return TerAppRes.internal_static_Tapp_fieldAccessorTable.ensureFieldAccessorsInitialized(TerAppRes.Tapp.class, TerAppRes.Tapp.Builder.class);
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

        public ByteString getIcon() {
            return this.icon_;
        }

        public String getPkgName() {
            Object ref = this.pkgName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.pkgName_ = s;
                return s;
            }
        }

        public ByteString getPkgNameBytes() {
            Object ref = this.pkgName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.pkgName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getIsPro() {
            Object ref = this.isPro_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.isPro_ = s;
                return s;
            }
        }

        public ByteString getIsProBytes() {
            Object ref = this.isPro_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.isPro_ = b;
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
                writeString(output, 1, this.name_);
            }

            if (!this.icon_.isEmpty()) {
                output.writeBytes(2, this.icon_);
            }

            if (!this.getPkgNameBytes().isEmpty()) {
                writeString(output, 3, this.pkgName_);
            }

            if (!this.getIsProBytes().isEmpty()) {
                writeString(output, 4, this.isPro_);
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
                    size += computeStringSize(1, this.name_);
                }

                if (!this.icon_.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(2, this.icon_);
                }

                if (!this.getPkgNameBytes().isEmpty()) {
                    size += computeStringSize(3, this.pkgName_);
                }

                if (!this.getIsProBytes().isEmpty()) {
                    size += computeStringSize(4, this.isPro_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof TerAppRes.Tapp)) {
                return super.equals(obj);
            } else {
                TerAppRes.Tapp other = (TerAppRes.Tapp) obj;
                if (!this.getName().equals(other.getName())) {
                    return false;
                } else if (!this.getIcon().equals(other.getIcon())) {
                    return false;
                } else if (!this.getPkgName().equals(other.getPkgName())) {
                    return false;
                } else if (!this.getIsPro().equals(other.getIsPro())) {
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
                int hash = 779 + getDescriptor().hashCode();
                hash = hash * 37 + 1;
                hash = hash * 53 + this.getName().hashCode();
                hash = hash * 37 + 2;
                hash = hash * 53 + this.getIcon().hashCode();
                hash = hash * 37 + 3;
                hash = hash * 53 + this.getPkgName().hashCode();
                hash = hash * 37 + 4;
                hash = hash * 53 + this.getIsPro().hashCode();
                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static TerAppRes.Tapp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TerAppRes.Tapp parseFrom(ByteBuffer data,
                                               ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TerAppRes.Tapp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TerAppRes.Tapp parseFrom(ByteString data,
                                               ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TerAppRes.Tapp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TerAppRes.Tapp parseFrom(byte[] data,
                                               ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TerAppRes.Tapp parseFrom(InputStream input) throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static TerAppRes.Tapp parseFrom(InputStream input,
                                               ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static TerAppRes.Tapp parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedWithIOException(PARSER, input);
        }

        public static TerAppRes.Tapp parseDelimitedFrom(InputStream input,
                                                        ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static TerAppRes.Tapp parseFrom(CodedInputStream input) throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static TerAppRes.Tapp parseFrom(CodedInputStream input,
                                               ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseWithIOException(PARSER, input, extensionRegistry);
        }

        public TerAppRes.Tapp.Builder newBuilderForType() {
            return newBuilder();
        }

        public static TerAppRes.Tapp.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static TerAppRes.Tapp.Builder newBuilder(TerAppRes.Tapp prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public TerAppRes.Tapp.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new TerAppRes.Tapp.Builder() : (new TerAppRes.Tapp.Builder()).mergeFrom(this);
        }

        protected TerAppRes.Tapp.Builder newBuilderForType(BuilderParent parent) {
            TerAppRes.Tapp.Builder builder = new TerAppRes.Tapp.Builder(parent);
            return builder;
        }


        static {
            DEFAULT_INSTANCE = new TerAppRes.Tapp();
            PARSER = new AbstractParser<TerAppRes.Tapp>() {
                public TerAppRes.Tapp parsePartialFrom(CodedInputStream input,
                                                       ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new TerAppRes.Tapp(input, extensionRegistry);
                }
            };
        }

        public static final class Builder extends GeneratedMessageV3.Builder<TerAppRes.Tapp.Builder> implements TerAppRes.TappOrBuilder {
            private Object name_;
            private ByteString icon_;
            private Object pkgName_;
            private Object isPro_;

            public static final Descriptor getDescriptor() {
                return TerAppRes.internal_static_Tapp_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return TerAppRes.internal_static_Tapp_fieldAccessorTable.ensureFieldAccessorsInitialized(TerAppRes.Tapp.class, TerAppRes.Tapp.Builder.class);
            }

            private Builder() {
                this.name_ = "";
                this.icon_ = ByteString.EMPTY;
                this.pkgName_ = "";
                this.isPro_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.name_ = "";
                this.icon_ = ByteString.EMPTY;
                this.pkgName_ = "";
                this.isPro_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (TerAppRes.Tapp.alwaysUseFieldBuilders) {
                }

            }

            public TerAppRes.Tapp.Builder clear() {
                super.clear();
                this.name_ = "";
                this.icon_ = ByteString.EMPTY;
                this.pkgName_ = "";
                this.isPro_ = "";
                return this;
            }

            public Descriptor getDescriptorForType() {
                return TerAppRes.internal_static_Tapp_descriptor;
            }

            public TerAppRes.Tapp getDefaultInstanceForType() {
                return TerAppRes.Tapp.getDefaultInstance();
            }

            public TerAppRes.Tapp build() {
                TerAppRes.Tapp result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public TerAppRes.Tapp buildPartial() {
                TerAppRes.Tapp result = new TerAppRes.Tapp(this);
                result.name_ = this.name_;
                result.icon_ = this.icon_;
                result.pkgName_ = this.pkgName_;
                result.isPro_ = this.isPro_;
                this.onBuilt();
                return result;
            }

            public TerAppRes.Tapp.Builder clone() {
                return super.clone();
            }

            public TerAppRes.Tapp.Builder setField(FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public TerAppRes.Tapp.Builder clearField(FieldDescriptor field) {
                return super.clearField(field);
            }

            public TerAppRes.Tapp.Builder clearOneof(OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public TerAppRes.Tapp.Builder setRepeatedField(FieldDescriptor field,
                                                           int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public TerAppRes.Tapp.Builder addRepeatedField(FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public TerAppRes.Tapp.Builder mergeFrom(Message other) {
                if (other instanceof TerAppRes.Tapp) {
                    return this.mergeFrom((TerAppRes.Tapp) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public TerAppRes.Tapp.Builder mergeFrom(TerAppRes.Tapp other) {
                if (other == TerAppRes.Tapp.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getName().isEmpty()) {
                        this.name_ = other.name_;
                        this.onChanged();
                    }

                    if (other.getIcon() != ByteString.EMPTY) {
                        this.setIcon(other.getIcon());
                    }

                    if (!other.getPkgName().isEmpty()) {
                        this.pkgName_ = other.pkgName_;
                        this.onChanged();
                    }

                    if (!other.getIsPro().isEmpty()) {
                        this.isPro_ = other.isPro_;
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

            public TerAppRes.Tapp.Builder mergeFrom(CodedInputStream input,
                                                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                TerAppRes.Tapp parsedMessage = null;

                try {
                    parsedMessage = (TerAppRes.Tapp) TerAppRes.Tapp.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (TerAppRes.Tapp) e.getUnfinishedMessage();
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

            public TerAppRes.Tapp.Builder setName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.name_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public TerAppRes.Tapp.Builder clearName() {
                this.name_ = TerAppRes.Tapp.getDefaultInstance().getName();
                this.onChanged();
                return this;
            }

            public TerAppRes.Tapp.Builder setNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    checkByteStringIsUtf8(value);
                    this.name_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ByteString getIcon() {
                return this.icon_;
            }

            public TerAppRes.Tapp.Builder setIcon(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.icon_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public TerAppRes.Tapp.Builder clearIcon() {
                this.icon_ = TerAppRes.Tapp.getDefaultInstance().getIcon();
                this.onChanged();
                return this;
            }

            public String getPkgName() {
                Object ref = this.pkgName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.pkgName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getPkgNameBytes() {
                Object ref = this.pkgName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.pkgName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public TerAppRes.Tapp.Builder setPkgName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.pkgName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public TerAppRes.Tapp.Builder clearPkgName() {
                this.pkgName_ = TerAppRes.Tapp.getDefaultInstance().getPkgName();
                this.onChanged();
                return this;
            }

            public TerAppRes.Tapp.Builder setPkgNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    checkByteStringIsUtf8(value);
                    this.pkgName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getIsPro() {
                Object ref = this.isPro_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.isPro_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getIsProBytes() {
                Object ref = this.isPro_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.isPro_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public TerAppRes.Tapp.Builder setIsPro(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.isPro_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public TerAppRes.Tapp.Builder clearIsPro() {
                this.isPro_ = TerAppRes.Tapp.getDefaultInstance().getIsPro();
                this.onChanged();
                return this;
            }

            public TerAppRes.Tapp.Builder setIsProBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    checkByteStringIsUtf8(value);
                    this.isPro_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public final TerAppRes.Tapp.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final TerAppRes.Tapp.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
