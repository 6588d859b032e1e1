package com.cytadex.protobuf;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MediaGroupRes {
    private static final Descriptors.Descriptor internal_static_MediaGroup_descriptor;

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_MediaElement_descriptor;

    private static final GeneratedMessageV3.FieldAccessorTable internal_static_MediaGroup_fieldAccessorTable;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_MediaElement_fieldAccessorTable;

    private MediaGroupRes() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    static {
        String[] descriptorData = {
                "\n\u0012MediaGroupRs.proto\"\u00BA\u0001\n\nMediaGroup\u0012\f\n\u0004name\u0018\u0001 \u0001(\t\u0012\u0010\n\bduration\u0018\u0002 \u0001(\u0005\u0012\r\n\u0005speed\u0018\u0003 \u0001(\u0005\u0012\u000E\n\u0006volume\u0018\u0004 \u0001(\u0005\u0012\r\n\u0005count\u0018\u0005 \u0001(\u0005\u0012\u0011\n\tstartTime\u0018\u0006 \u0001(\t\u0012\u000F\n\u0007endTime\u0018\u0007 \u0001(\t\u0012#\n\fmediaElement\u0018\b \u0003(\u000B2\r.MediaElement\u0012\u0015\n\rmilliDuration\u0018\t \u0001(\u0005\"\u00D3\u0001\n\fMediaElement\u0012\n\n\u0002id\u0018\u0001 \u0001(\t\u0012\f\n\u0004name\u0018\u0002 \u0001(\t\u0012\u000B\n\u0003md5\u0018\u0003 \u0001(\t\u0012\f\n\u0004path\u0018\u0004 \u0001(\t\u0012\f\n\u0004type\u0018\u0005 \u0001(\t\u0012\u000E\n\u0006preImg\u0018\u0006 \u0001(\t\u0012\u0010\n\bduration\u0018\u0007 \u0001(\u0005\u0012\r\n\u0005speed\u0018\b \u0001(\u0005\u0012\u000E\n\u0006volume\u0018\t \u0001(\u0005\u0012\f\n\u0004loop\u0018\n \u0001(\u0005\u0012\r\n\u0005start\u0018\u000B \u0001(\t\u0012\u000B\n\u0003end\u0018\f \u0001(\t\u0012\u0015\n\rmilliDuration\u0018\r \u0001(\u0005B\u000FB\rMediaGroupResb\u0006proto3"
        };
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{
        });
        internal_static_MediaGroup_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_MediaGroup_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_MediaGroup_descriptor, new String[]{"Name", "Duration", "Speed", "Volume", "Count", "StartTime", "EndTime", "MediaElement", "MilliDuration",});
        internal_static_MediaElement_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_MediaElement_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_MediaElement_descriptor, new String[]{"Id", "Name", "Md5", "Path", "Type", "PreImg", "Duration", "Speed", "Volume", "Loop", "Start", "End", "MilliDuration",});
    }

    public interface MediaElementOrBuilder extends MessageOrBuilder {
        String getId();

        ByteString getIdBytes();

        String getName();

        ByteString getNameBytes();

        String getMd5();

        ByteString getMd5Bytes();

        String getPath();

        ByteString getPathBytes();

        String getType();

        ByteString getTypeBytes();

        String getPreImg();

        ByteString getPreImgBytes();

        int getDuration();

        int getSpeed();

        int getVolume();

        int getLoop();

        String getStart();

        ByteString getStartBytes();

        String getEnd();

        ByteString getEndBytes();

        int getMilliDuration();
    }

    public interface MediaGroupOrBuilder extends MessageOrBuilder {
        String getName();

        ByteString getNameBytes();

        int getDuration();

        int getSpeed();

        int getVolume();

        int getCount();

        String getStartTime();

        ByteString getStartTimeBytes();

        String getEndTime();

        ByteString getEndTimeBytes();

        List<MediaElement> getMediaElementList();

        MediaElement getMediaElement(int index);

        int getMediaElementCount();

        List<? extends MediaElementOrBuilder>
        getMediaElementOrBuilderList();

        MediaElementOrBuilder getMediaElementOrBuilder(int index);

        int getMilliDuration();
    }

    public static final class MediaGroup extends GeneratedMessageV3 implements MediaGroupOrBuilder {
        public static final int NAME_FIELD_NUMBER = 1;
        public static final int DURATION_FIELD_NUMBER = 2;
        public static final int SPEED_FIELD_NUMBER = 3;
        public static final int VOLUME_FIELD_NUMBER = 4;
        public static final int COUNT_FIELD_NUMBER = 5;
        public static final int STARTTIME_FIELD_NUMBER = 6;
        public static final int ENDTIME_FIELD_NUMBER = 7;
        public static final int MEDIAELEMENT_FIELD_NUMBER = 8;
        public static final int MILLIDURATION_FIELD_NUMBER = 9;
        private static final long serialVersionUID = 0L;
        private static final
        com.google.protobuf.Parser<MediaGroup>
                PARSER = new com.google.protobuf.AbstractParser<MediaGroup>() {
            @SuppressWarnings("ReturnValueIgnored")
            public MediaGroup parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new MediaGroup(input, extensionRegistry);
            }
        };
        private static final MediaGroup DEFAULT_INSTANCE = new MediaGroup();
        private byte memoizedIsInitialized = -1;
        private volatile Object name_;
        private int duration_;
        private int speed_;
        private int volume_;
        private int count_;
        private volatile Object startTime_;
        private volatile Object endTime_;
        private List<MediaElement> mediaElement_;
        private int milliDuration_;

        private MediaGroup(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private MediaGroup() {
            name_ = "";
            startTime_ = "";
            endTime_ = "";
            mediaElement_ =
                    Collections.emptyList();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return MediaGroupRes.internal_static_MediaGroup_descriptor;
        }

        public static MediaGroup getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<MediaGroup> parser() {
            return PARSER;
        }

        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        protected Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new MediaGroup();
        }

        private MediaGroup(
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
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            this.name_ = s;
                            break;
                        }
                        case 16: {

                            this.duration_ = input.readInt32();
                            break;
                        }
                        case 24: {

                            this.speed_ = input.readInt32();
                            break;
                        }
                        case 32: {

                            this.volume_ = input.readInt32();
                            break;
                        }
                        case 40: {

                            this.count_ = input.readInt32();
                            break;
                        }
                        case 50: {
                            String s = input.readStringRequireUtf8();

                            this.startTime_ = s;
                            break;
                        }
                        case 58: {
                            String s = input.readStringRequireUtf8();

                            this.endTime_ = s;
                            break;
                        }
                        case 66: {
                            if ((mutable_bitField0_ & 0x00000001) == 0) {
                                this.mediaElement_ =
                                        new ArrayList<MediaElement>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            this.mediaElement_.add(
                                    input.readMessage(MediaElement.parser(), extensionRegistry));
                            break;
                        }
                        case 72: {

                            this.milliDuration_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x00000001) != 0) {
                    this.mediaElement_ = Collections.unmodifiableList(this.mediaElement_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_MediaGroup_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            MediaGroup.class, Builder.class);
        }

        public String getName() {
            Object ref = this.name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();

                this.name_ = s;
                return s;
            }
        }

        public ByteString
        getNameBytes() {
            Object ref = this.name_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public int getDuration() {
            return this.duration_;
        }

        public int getSpeed() {
            return this.speed_;
        }

        public int getVolume() {
            return this.volume_;
        }

        public int getCount() {
            return this.count_;
        }

        public String getStartTime() {
            Object ref = this.startTime_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();

                this.startTime_ = s;
                return s;
            }
        }

        public ByteString
        getStartTimeBytes() {
            Object ref = this.startTime_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.startTime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getEndTime() {
            Object ref = this.endTime_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();

                this.endTime_ = s;
                return s;
            }
        }

        public ByteString
        getEndTimeBytes() {
            Object ref = this.endTime_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.endTime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public List<MediaElement> getMediaElementList() {
            return this.mediaElement_;
        }

        public List<? extends MediaElementOrBuilder>
        getMediaElementOrBuilderList() {
            return this.mediaElement_;
        }

        public int getMediaElementCount() {
            return this.mediaElement_.size();
        }

        public MediaElement getMediaElement(
                int index) {
            return this.mediaElement_.get(index);
        }

        public MediaElementOrBuilder getMediaElementOrBuilder(
                int index) {
            return (MediaElementOrBuilder) this.mediaElement_.get(index);
        }

        public int getMilliDuration() {
            return this.milliDuration_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!getNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.name_);
            }
            if (this.duration_ != 0) {
                output.writeInt32(2, this.duration_);
            }
            if (this.speed_ != 0) {
                output.writeInt32(3, this.speed_);
            }
            if (this.volume_ != 0) {
                output.writeInt32(4, this.volume_);
            }
            if (this.count_ != 0) {
                output.writeInt32(5, this.count_);
            }
            if (!getStartTimeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, this.startTime_);
            }
            if (!getEndTimeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, this.endTime_);
            }
            for (int i = 0; i < this.mediaElement_.size(); i++) {
                output.writeMessage(8, this.mediaElement_.get(i));
            }
            if (this.milliDuration_ != 0) {
                output.writeInt32(9, this.milliDuration_);
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getNameBytes().isEmpty()) size += GeneratedMessageV3.computeStringSize(1, this.name_);
            if (this.duration_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, this.duration_);
            }
            if (this.speed_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, this.speed_);
            }
            if (this.volume_ != 0) {
                size += CodedOutputStream.computeInt32Size(4, this.volume_);
            }
            if (this.count_ != 0) {
                size += CodedOutputStream.computeInt32Size(5, this.count_);
            }
            if (!getStartTimeBytes().isEmpty()) size += GeneratedMessageV3.computeStringSize(6, this.startTime_);
            if (!getEndTimeBytes().isEmpty()) size += GeneratedMessageV3.computeStringSize(7, this.endTime_);
            for (int i = 0; i < this.mediaElement_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(8, this.mediaElement_.get(i));
            }
            if (this.milliDuration_ != 0) {
                size += CodedOutputStream.computeInt32Size(9, this.milliDuration_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MediaGroup)) {
                return super.equals(obj);
            }
            MediaGroup other = (MediaGroup) obj;

            if (!getName()
                    .equals(other.getName())) return false;
            if (getDuration() != other
                    .getDuration()) return false;
            if (getSpeed() != other
                    .getSpeed()) return false;
            if (getVolume() != other
                    .getVolume()) return false;
            if (getCount() != other
                    .getCount()) return false;
            if (!getStartTime()
                    .equals(other.getStartTime())) return false;
            if (!getEndTime()
                    .equals(other.getEndTime())) return false;
            if (!getMediaElementList()
                    .equals(other.getMediaElementList())) return false;
            if (getMilliDuration() != other
                    .getMilliDuration()) return false;
            if (!this.unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 779;
            hash = 37 * hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + getName().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + getDuration();
            hash = 37 * hash + 3;
            hash = 53 * hash + getSpeed();
            hash = 37 * hash + 4;
            hash = 53 * hash + getVolume();
            hash = 37 * hash + 5;
            hash = 53 * hash + getCount();
            hash = 37 * hash + 6;
            hash = 53 * hash + getStartTime().hashCode();
            hash = 37 * hash + 7;
            hash = 53 * hash + getEndTime().hashCode();
            if (getMediaElementCount() > 0) {
                hash = 37 * hash + 8;
                hash = 53 * hash + getMediaElementList().hashCode();
            }
            hash = 37 * hash + 9;
            hash = 53 * hash + getMilliDuration();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static MediaGroup parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return (MediaGroup) PARSER.parseFrom(data);
        }

        public static MediaGroup parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (MediaGroup) PARSER.parseFrom(data, extensionRegistry);
        }

        public static MediaGroup parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return (MediaGroup) PARSER.parseFrom(data);
        }

        public static MediaGroup parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (MediaGroup) PARSER.parseFrom(data, extensionRegistry);
        }

        public static MediaGroup parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return (MediaGroup) PARSER.parseFrom(data);
        }

        public static MediaGroup parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (MediaGroup) PARSER.parseFrom(data, extensionRegistry);
        }

        public static MediaGroup parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.
                    parseWithIOException(PARSER, input);
        }

        public static MediaGroup parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.
                    parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static MediaGroup parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.
                    parseDelimitedWithIOException(PARSER, input);
        }

        public static MediaGroup parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.
                    parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static MediaGroup parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.
                    parseWithIOException(PARSER, input);
        }

        public static MediaGroup parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.
                    parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(MediaGroup prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ?
                    new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public com.google.protobuf.Parser<MediaGroup> getParserForType() {
            return PARSER;
        }

        public MediaGroup getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MediaGroupRes.MediaGroupOrBuilder {
            private int bitField0_;
            private Object name_;
            private int duration_;
            private int speed_;
            private int volume_;
            private int count_;
            private Object startTime_;
            private Object endTime_;
            private List<MediaElement> mediaElement_;
            private RepeatedFieldBuilderV3<MediaElement, MediaElement.Builder, MediaElementOrBuilder> mediaElementBuilder_;
            private int milliDuration_;

            private Builder() {
                this.name_ = "";
                this.startTime_ = "";
                this.endTime_ = "";
                this.mediaElement_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.name_ = "";
                this.startTime_ = "";
                this.endTime_ = "";
                this.mediaElement_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return MediaGroupRes.internal_static_MediaGroup_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return MediaGroupRes.internal_static_MediaGroup_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(MediaGroupRes.MediaGroup.class, MediaGroupRes.MediaGroup.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (MediaGroupRes.MediaGroup.alwaysUseFieldBuilders) {
                    getMediaElementFieldBuilder();
                }
            }

            public Builder clear() {
                super.clear();
                this.name_ = "";

                this.duration_ = 0;

                this.speed_ = 0;

                this.volume_ = 0;

                this.count_ = 0;

                this.startTime_ = "";

                this.endTime_ = "";
                if (this.mediaElementBuilder_ == null) {
                    this.mediaElement_ = Collections.emptyList();
                    this.bitField0_ &= 0xFFFFFFFE;
                } else {
                    this.mediaElementBuilder_.clear();
                }
                this.milliDuration_ = 0;

                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return MediaGroupRes.internal_static_MediaGroup_descriptor;
            }

            public MediaGroupRes.MediaGroup getDefaultInstanceForType() {
                return MediaGroupRes.MediaGroup.getDefaultInstance();
            }

            public MediaGroupRes.MediaGroup build() {
                MediaGroupRes.MediaGroup result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public MediaGroupRes.MediaGroup buildPartial() {
                MediaGroupRes.MediaGroup result = new MediaGroupRes.MediaGroup(this);
                result.name_ = this.name_;
                result.duration_ = this.duration_;
                result.speed_ = this.speed_;
                result.volume_ = this.volume_;
                result.count_ = this.count_;
                result.startTime_ = this.startTime_;
                result.endTime_ = this.endTime_;
                if (this.mediaElementBuilder_ == null) {
                    if ((this.bitField0_ & 0x00000001) != 0) {
                        this.mediaElement_ = Collections.unmodifiableList(this.mediaElement_);
                        this.bitField0_ &= 0xFFFFFFFE;
                    }
                    result.mediaElement_ = this.mediaElement_;
                } else {
                    result.mediaElement_ = this.mediaElementBuilder_.build();
                }
                result.milliDuration_ = this.milliDuration_;

                onBuilt();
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

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index,
                    Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof MediaGroupRes.MediaGroup) {
                    return mergeFrom((MediaGroup) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(MediaGroupRes.MediaGroup other) {
                if (other == MediaGroupRes.MediaGroup.getDefaultInstance()) return this;
                if (!other.getName().isEmpty()) {
                    this.name_ = other.name_;
                    onChanged();
                }
                if (other.getDuration() != 0) {
                    setDuration(other.getDuration());
                }
                if (other.getSpeed() != 0) {
                    setSpeed(other.getSpeed());
                }
                if (other.getVolume() != 0) {
                    setVolume(other.getVolume());
                }
                if (other.getCount() != 0) {
                    setCount(other.getCount());
                }
                if (!other.getStartTime().isEmpty()) {
                    this.startTime_ = other.startTime_;
                    onChanged();
                }
                if (!other.getEndTime().isEmpty()) {
                    this.endTime_ = other.endTime_;
                    onChanged();
                }
                if (this.mediaElementBuilder_ == null) {
                    if (!other.mediaElement_.isEmpty()) {
                        if (this.mediaElement_.isEmpty()) {
                            this.mediaElement_ = other.mediaElement_;
                            this.bitField0_ &= 0xFFFFFFFE;
                        } else {
                            ensureMediaElementIsMutable();
                            this.mediaElement_.addAll(other.mediaElement_);
                        }
                        onChanged();
                    }
                } else if (!other.mediaElement_.isEmpty()) {
                    if (this.mediaElementBuilder_.isEmpty()) {
                        this.mediaElementBuilder_.dispose();
                        this.mediaElementBuilder_ = null;
                        this.mediaElement_ = other.mediaElement_;
                        this.bitField0_ &= 0xFFFFFFFE;
                        this.mediaElementBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getMediaElementFieldBuilder() : null;
                    } else {
                        this.mediaElementBuilder_.addAllMessages(other.mediaElement_);
                    }
                }
                if (other.getMilliDuration() != 0) {
                    setMilliDuration(other.getMilliDuration());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                MediaGroupRes.MediaGroup parsedMessage = null;
                try {
                    parsedMessage = (MediaGroupRes.MediaGroup) MediaGroupRes.MediaGroup.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (MediaGroupRes.MediaGroup) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null)
                        mergeFrom(parsedMessage);
                }
                return this;
            }

            public String getName() {
                Object ref = this.name_;
                if (!(ref instanceof String)) {
                    ByteString b =
                            (ByteString) ref;
                    String s = b.toStringUtf8();
                    this.name_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getNameBytes() {
                Object ref = this.name_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    this.name_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.name_ = value;
                onChanged();
                return this;
            }

            public Builder clearName() {

                this.name_ = MediaGroupRes.MediaGroup.getDefaultInstance().getName();
                onChanged();
                return this;
            }

            public Builder setNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                this.name_ = value;
                onChanged();
                return this;
            }

            public int getDuration() {
                return this.duration_;
            }

            public Builder setDuration(int value) {

                this.duration_ = value;
                onChanged();
                return this;
            }

            public Builder clearDuration() {

                this.duration_ = 0;
                onChanged();
                return this;
            }

            public int getSpeed() {
                return this.speed_;
            }

            public Builder setSpeed(int value) {

                this.speed_ = value;
                onChanged();
                return this;
            }

            public Builder clearSpeed() {

                this.speed_ = 0;
                onChanged();
                return this;
            }

            public int getVolume() {
                return this.volume_;
            }

            public Builder setVolume(int value) {

                this.volume_ = value;
                onChanged();
                return this;
            }

            public Builder clearVolume() {

                this.volume_ = 0;
                onChanged();
                return this;
            }

            public int getCount() {
                return this.count_;
            }

            public Builder setCount(int value) {

                this.count_ = value;
                onChanged();
                return this;
            }

            public Builder clearCount() {

                this.count_ = 0;
                onChanged();
                return this;
            }

            public String getStartTime() {
                Object ref = this.startTime_;
                if (!(ref instanceof String)) {
                    ByteString b =
                            (ByteString) ref;
                    String s = b.toStringUtf8();
                    this.startTime_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getStartTimeBytes() {
                Object ref = this.startTime_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    this.startTime_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setStartTime(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.startTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearStartTime() {

                this.startTime_ = MediaGroupRes.MediaGroup.getDefaultInstance().getStartTime();
                onChanged();
                return this;
            }

            public Builder setStartTimeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                this.startTime_ = value;
                onChanged();
                return this;
            }

            public String getEndTime() {
                Object ref = this.endTime_;
                if (!(ref instanceof String)) {
                    ByteString b =
                            (ByteString) ref;
                    String s = b.toStringUtf8();
                    this.endTime_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getEndTimeBytes() {
                Object ref = this.endTime_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    this.endTime_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setEndTime(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.endTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearEndTime() {

                this.endTime_ = MediaGroupRes.MediaGroup.getDefaultInstance().getEndTime();
                onChanged();
                return this;
            }

            public Builder setEndTimeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                this.endTime_ = value;
                onChanged();
                return this;
            }

            private void ensureMediaElementIsMutable() {
                if ((this.bitField0_ & 0x00000001) == 0) {
                    this.mediaElement_ = new ArrayList<MediaElement>(this.mediaElement_);
                    this.bitField0_ |= 0x00000001;
                }
            }

            public List<MediaElement> getMediaElementList() {
                if (this.mediaElementBuilder_ == null) {
                    return Collections.unmodifiableList(this.mediaElement_);
                } else {
                    return this.mediaElementBuilder_.getMessageList();
                }
            }

            public int getMediaElementCount() {
                if (this.mediaElementBuilder_ == null) {
                    return this.mediaElement_.size();
                } else {
                    return this.mediaElementBuilder_.getCount();
                }
            }

            public MediaElement getMediaElement(int index) {
                if (this.mediaElementBuilder_ == null) {
                    return this.mediaElement_.get(index);
                } else {
                    return (MediaElement) this.mediaElementBuilder_.getMessage(index);
                }
            }

            public Builder setMediaElement(int index, MediaElement value) {
                if (this.mediaElementBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMediaElementIsMutable();
                    this.mediaElement_.set(index, value);
                    onChanged();
                } else {
                    this.mediaElementBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setMediaElement(int index, MediaElement.Builder builderForValue) {
                if (this.mediaElementBuilder_ == null) {
                    ensureMediaElementIsMutable();
                    this.mediaElement_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.mediaElementBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addMediaElement(MediaElement value) {
                if (this.mediaElementBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMediaElementIsMutable();
                    this.mediaElement_.add(value);
                    onChanged();
                } else {
                    this.mediaElementBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addMediaElement(int index, MediaElement value) {
                if (this.mediaElementBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMediaElementIsMutable();
                    this.mediaElement_.add(index, value);
                    onChanged();
                } else {
                    this.mediaElementBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addMediaElement(MediaElement.Builder builderForValue) {
                if (this.mediaElementBuilder_ == null) {
                    ensureMediaElementIsMutable();
                    this.mediaElement_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.mediaElementBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addMediaElement(int index, MediaElement.Builder builderForValue) {
                if (this.mediaElementBuilder_ == null) {
                    ensureMediaElementIsMutable();
                    this.mediaElement_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.mediaElementBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllMediaElement(Iterable<? extends MediaElement> values) {
                if (this.mediaElementBuilder_ == null) {
                    ensureMediaElementIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.mediaElement_);
                    onChanged();
                } else {
                    this.mediaElementBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearMediaElement() {
                if (this.mediaElementBuilder_ == null) {
                    this.mediaElement_ = Collections.emptyList();
                    this.bitField0_ &= 0xFFFFFFFE;
                    onChanged();
                } else {
                    this.mediaElementBuilder_.clear();
                }
                return this;
            }

            public Builder removeMediaElement(int index) {
                if (this.mediaElementBuilder_ == null) {
                    ensureMediaElementIsMutable();
                    this.mediaElement_.remove(index);
                    onChanged();
                } else {
                    this.mediaElementBuilder_.remove(index);
                }
                return this;
            }

            public MediaElement.Builder getMediaElementBuilder(int index) {
                return (MediaElement.Builder) getMediaElementFieldBuilder().getBuilder(index);
            }

            public MediaElementOrBuilder getMediaElementOrBuilder(int index) {
                if (this.mediaElementBuilder_ == null) {
                    return (MediaElementOrBuilder) this.mediaElement_.get(index);
                } else {
                    return (MediaElementOrBuilder) this.mediaElementBuilder_.getMessageOrBuilder(index);
                }
            }

            public List<? extends MediaElementOrBuilder> getMediaElementOrBuilderList() {
                if (this.mediaElementBuilder_ != null) {
                    return this.mediaElementBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(this.mediaElement_);
                }
            }

            public MediaElement.Builder addMediaElementBuilder() {
                return (MediaElement.Builder) getMediaElementFieldBuilder().addBuilder(MediaElement.getDefaultInstance());
            }

            public MediaElement.Builder addMediaElementBuilder(int index) {
                return (MediaElement.Builder) getMediaElementFieldBuilder().addBuilder(index, MediaElement.getDefaultInstance());
            }

            public List<MediaElement.Builder> getMediaElementBuilderList() {
                return getMediaElementFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<MediaElement, MediaElement.Builder, MediaElementOrBuilder> getMediaElementFieldBuilder() {
                if (this.mediaElementBuilder_ == null) {
                    this.mediaElementBuilder_ = new RepeatedFieldBuilderV3<MediaElement, MediaElement.Builder, MediaElementOrBuilder>(this.mediaElement_, (this.bitField0_ & 0x00000001) != 0, getParentForChildren(), isClean());

                    this.mediaElement_ = null;
                }
                return this.mediaElementBuilder_;
            }

            public int getMilliDuration() {
                return this.milliDuration_;
            }

            public Builder setMilliDuration(int value) {

                this.milliDuration_ = value;
                onChanged();
                return this;
            }

            public Builder clearMilliDuration() {

                this.milliDuration_ = 0;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static final class MediaElement extends GeneratedMessageV3 implements MediaElementOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 2;
        public static final int MD5_FIELD_NUMBER = 3;
        public static final int PATH_FIELD_NUMBER = 4;
        public static final int TYPE_FIELD_NUMBER = 5;
        public static final int PREIMG_FIELD_NUMBER = 6;
        public static final int DURATION_FIELD_NUMBER = 7;
        public static final int SPEED_FIELD_NUMBER = 8;
        public static final int VOLUME_FIELD_NUMBER = 9;
        public static final int LOOP_FIELD_NUMBER = 10;
        public static final int START_FIELD_NUMBER = 11;
        public static final int END_FIELD_NUMBER = 12;
        public static final int MILLIDURATION_FIELD_NUMBER = 13;
        private static final long serialVersionUID = 0L;
        private static final
        com.google.protobuf.Parser<MediaElement>
                PARSER = new com.google.protobuf.AbstractParser<MediaElement>() {
            @SuppressWarnings("ReturnValueIgnored")
            public MediaElement parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new MediaElement(input, extensionRegistry);
            }
        };
        private static final MediaElement DEFAULT_INSTANCE = new MediaElement();
        private byte memoizedIsInitialized = -1;
        private volatile Object id_;
        private volatile Object name_;
        private volatile Object md5_;
        private volatile Object path_;
        private volatile Object type_;
        private volatile Object preImg_;
        private int duration_;
        private int speed_;
        private int volume_;
        private int loop_;
        private volatile Object start_;
        private volatile Object end_;
        private int milliDuration_;

        private MediaElement(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private MediaElement() {
            this.id_ = "";
            this.name_ = "";
            this.md5_ = "";
            this.path_ = "";
            this.type_ = "";
            this.preImg_ = "";
            this.start_ = "";
            this.end_ = "";
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return internal_static_MediaElement_descriptor;
        }

        public static MediaElement getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<MediaElement> parser() {
            return PARSER;
        }

        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        protected Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new MediaElement();
        }

        private MediaElement(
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
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            this.id_ = s;
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            this.name_ = s;
                            break;
                        }
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            this.md5_ = s;
                            break;
                        }
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            this.path_ = s;
                            break;
                        }
                        case 42: {
                            String s = input.readStringRequireUtf8();

                            this.type_ = s;
                            break;
                        }
                        case 50: {
                            String s = input.readStringRequireUtf8();

                            this.preImg_ = s;
                            break;
                        }
                        case 56: {

                            this.duration_ = input.readInt32();
                            break;
                        }
                        case 64: {

                            this.speed_ = input.readInt32();
                            break;
                        }
                        case 72: {

                            this.volume_ = input.readInt32();
                            break;
                        }
                        case 80: {

                            this.loop_ = input.readInt32();
                            break;
                        }
                        case 90: {
                            String s = input.readStringRequireUtf8();

                            this.start_ = s;
                            break;
                        }
                        case 98: {
                            String s = input.readStringRequireUtf8();

                            this.end_ = s;
                            break;
                        }
                        case 104:
                            this.milliDuration_ = input.readInt32();
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_MediaElement_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            MediaElement.class, Builder.class);
        }

        public String getId() {
            Object ref = this.id_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();

                this.id_ = s;
                return s;
            }
        }

        public ByteString
        getIdBytes() {
            Object ref = this.id_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.id_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getName() {
            Object ref = this.name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();

                this.name_ = s;
                return s;
            }
        }

        public ByteString
        getNameBytes() {
            Object ref = this.name_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getMd5() {
            Object ref = this.md5_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();

                this.md5_ = s;
                return s;
            }
        }

        public ByteString
        getMd5Bytes() {
            Object ref = this.md5_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.md5_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getPath() {
            Object ref = this.path_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();

                this.path_ = s;
                return s;
            }
        }

        public ByteString
        getPathBytes() {
            Object ref = this.path_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.path_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getType() {
            Object ref = this.type_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();

                this.type_ = s;
                return s;
            }
        }

        public ByteString
        getTypeBytes() {
            Object ref = this.type_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.type_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getPreImg() {
            Object ref = this.preImg_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();

                this.preImg_ = s;
                return s;
            }
        }

        public ByteString
        getPreImgBytes() {
            Object ref = this.preImg_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.preImg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public int getDuration() {
            return this.duration_;
        }

        public int getSpeed() {
            return this.speed_;
        }

        public int getVolume() {
            return this.volume_;
        }

        public int getLoop() {
            return this.loop_;
        }

        public String getStart() {
            Object ref = this.start_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();

                this.start_ = s;
                return s;
            }
        }

        public ByteString
        getStartBytes() {
            Object ref = this.start_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.start_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getEnd() {
            Object ref = this.end_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();

                this.end_ = s;
                return s;
            }
        }

        public ByteString
        getEndBytes() {
            Object ref = this.end_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.end_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public int getMilliDuration() {
            return this.milliDuration_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!getIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.id_);
            }
            if (!getNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.name_);
            }
            if (!getMd5Bytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.md5_);
            }
            if (!getPathBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.path_);
            }
            if (!getTypeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.type_);
            }
            if (!getPreImgBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, this.preImg_);
            }
            if (this.duration_ != 0) {
                output.writeInt32(7, this.duration_);
            }
            if (this.speed_ != 0) {
                output.writeInt32(8, this.speed_);
            }
            if (this.volume_ != 0) {
                output.writeInt32(9, this.volume_);
            }
            if (this.loop_ != 0) {
                output.writeInt32(10, this.loop_);
            }
            if (!getStartBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 11, this.start_);
            }
            if (!getEndBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 12, this.end_);
            }
            if (this.milliDuration_ != 0) {
                output.writeInt32(13, this.milliDuration_);
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getIdBytes().isEmpty()) size += GeneratedMessageV3.computeStringSize(1, this.id_);
            if (!getNameBytes().isEmpty()) size += GeneratedMessageV3.computeStringSize(2, this.name_);
            if (!getMd5Bytes().isEmpty()) size += GeneratedMessageV3.computeStringSize(3, this.md5_);
            if (!getPathBytes().isEmpty()) size += GeneratedMessageV3.computeStringSize(4, this.path_);
            if (!getTypeBytes().isEmpty()) size += GeneratedMessageV3.computeStringSize(5, this.type_);
            if (!getPreImgBytes().isEmpty()) size += GeneratedMessageV3.computeStringSize(6, this.preImg_);
            if (this.duration_ != 0) {
                size += CodedOutputStream.computeInt32Size(7, this.duration_);
            }
            if (this.speed_ != 0) {
                size += CodedOutputStream.computeInt32Size(8, this.speed_);
            }
            if (this.volume_ != 0) {
                size += CodedOutputStream.computeInt32Size(9, this.volume_);
            }
            if (this.loop_ != 0) {
                size += CodedOutputStream.computeInt32Size(10, this.loop_);
            }
            if (!getStartBytes().isEmpty()) size += GeneratedMessageV3.computeStringSize(11, this.start_);
            if (!getEndBytes().isEmpty()) size += GeneratedMessageV3.computeStringSize(12, this.end_);
            if (this.milliDuration_ != 0) {
                size += CodedOutputStream.computeInt32Size(13, this.milliDuration_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MediaElement)) {
                return super.equals(obj);
            }
            MediaElement other = (MediaElement) obj;

            if (!getId().equals(other.getId())) return false;
            if (!getName()
                    .equals(other.getName())) return false;
            if (!getMd5()
                    .equals(other.getMd5())) return false;
            if (!getPath()
                    .equals(other.getPath())) return false;
            if (!getType()
                    .equals(other.getType())) return false;
            if (!getPreImg()
                    .equals(other.getPreImg())) return false;
            if (getDuration() != other
                    .getDuration()) return false;
            if (getSpeed() != other
                    .getSpeed()) return false;
            if (getVolume() != other
                    .getVolume()) return false;
            if (getLoop() != other
                    .getLoop()) return false;
            if (!getStart()
                    .equals(other.getStart())) return false;
            if (!getEnd()
                    .equals(other.getEnd())) return false;
            if (getMilliDuration() != other
                    .getMilliDuration()) return false;
            if (!this.unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 779;
            hash = 37 * hash + getDescriptor().hashCode();
            hash = 37 * hash + ID_FIELD_NUMBER;
            hash = 53 * hash + getId().hashCode();
            hash = 37 * hash + NAME_FIELD_NUMBER;
            hash = 53 * hash + getName().hashCode();
            hash = 37 * hash + MD5_FIELD_NUMBER;
            hash = 53 * hash + getMd5().hashCode();
            hash = 37 * hash + PATH_FIELD_NUMBER;
            hash = 53 * hash + getPath().hashCode();
            hash = 37 * hash + TYPE_FIELD_NUMBER;
            hash = 53 * hash + getType().hashCode();
            hash = 37 * hash + PREIMG_FIELD_NUMBER;
            hash = 53 * hash + getPreImg().hashCode();
            hash = 37 * hash + DURATION_FIELD_NUMBER;
            hash = 53 * hash + getDuration();
            hash = 37 * hash + SPEED_FIELD_NUMBER;
            hash = 53 * hash + getSpeed();
            hash = 37 * hash + VOLUME_FIELD_NUMBER;
            hash = 53 * hash + getVolume();
            hash = 37 * hash + LOOP_FIELD_NUMBER;
            hash = 53 * hash + getLoop();
            hash = 37 * hash + START_FIELD_NUMBER;
            hash = 53 * hash + getStart().hashCode();
            hash = 37 * hash + END_FIELD_NUMBER;
            hash = 53 * hash + getEnd().hashCode();
            hash = 37 * hash + MILLIDURATION_FIELD_NUMBER;
            hash = 53 * hash + getMilliDuration();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static MediaElement parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return (MediaElement) PARSER.parseFrom(data);
        }

        public static MediaElement parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (MediaElement) PARSER.parseFrom(data, extensionRegistry);
        }

        public static MediaElement parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return (MediaElement) PARSER.parseFrom(data);
        }

        public static MediaElement parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (MediaElement) PARSER.parseFrom(data, extensionRegistry);
        }

        public static MediaElement parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return (MediaElement) PARSER.parseFrom(data);
        }

        public static MediaElement parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (MediaElement) PARSER.parseFrom(data, extensionRegistry);
        }

        public static MediaElement parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.
                    parseWithIOException(PARSER, input);
        }

        public static MediaElement parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.
                    parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static MediaElement parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.
                    parseDelimitedWithIOException(PARSER, input);
        }

        public static MediaElement parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.
                    parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static MediaElement parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.
                    parseWithIOException(PARSER, input);
        }

        public static MediaElement parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.
                    parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(MediaElement prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ?
                    new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public com.google.protobuf.Parser<MediaElement> getParserForType() {
            return PARSER;
        }

        public MediaElement getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MediaGroupRes.MediaElementOrBuilder {
            private Object id_;
            private Object name_;
            private Object md5_;
            private Object path_;
            private Object type_;
            private Object preImg_;
            private int duration_;
            private int speed_;
            private int volume_;
            private int loop_;
            private Object start_;
            private Object end_;
            private int milliDuration_;

            private Builder() {
                this.id_ = "";
                this.name_ = "";
                this.md5_ = "";
                this.path_ = "";
                this.type_ = "";
                this.preImg_ = "";
                this.start_ = "";
                this.end_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.id_ = "";
                this.name_ = "";
                this.md5_ = "";
                this.path_ = "";
                this.type_ = "";
                this.preImg_ = "";
                this.start_ = "";
                this.end_ = "";
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return MediaGroupRes.internal_static_MediaElement_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return MediaGroupRes.internal_static_MediaElement_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(MediaGroupRes.MediaElement.class, MediaGroupRes.MediaElement.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = MediaElement.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.id_ = "";

                this.name_ = "";

                this.md5_ = "";

                this.path_ = "";

                this.type_ = "";

                this.preImg_ = "";

                this.duration_ = 0;

                this.speed_ = 0;

                this.volume_ = 0;

                this.loop_ = 0;

                this.start_ = "";

                this.end_ = "";

                this.milliDuration_ = 0;

                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return MediaGroupRes.internal_static_MediaElement_descriptor;
            }

            public MediaGroupRes.MediaElement getDefaultInstanceForType() {
                return MediaGroupRes.MediaElement.getDefaultInstance();
            }

            public MediaGroupRes.MediaElement build() {
                MediaGroupRes.MediaElement result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public MediaGroupRes.MediaElement buildPartial() {
                MediaGroupRes.MediaElement result = new MediaGroupRes.MediaElement(this);
                result.id_ = this.id_;
                result.name_ = this.name_;
                result.md5_ = this.md5_;
                result.path_ = this.path_;
                result.type_ = this.type_;
                result.preImg_ = this.preImg_;
                result.duration_ = this.duration_;
                result.speed_ = this.speed_;
                result.volume_ = this.volume_;
                result.loop_ = this.loop_;
                result.start_ = this.start_;
                result.end_ = this.end_;
                result.milliDuration_ = this.milliDuration_;
                onBuilt();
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

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index,
                    Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof MediaGroupRes.MediaElement) {
                    return mergeFrom((MediaElement) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(MediaGroupRes.MediaElement other) {
                if (other == MediaGroupRes.MediaElement.getDefaultInstance()) return this;
                if (!other.getId().isEmpty()) {
                    this.id_ = other.id_;
                    onChanged();
                }
                if (!other.getName().isEmpty()) {
                    this.name_ = other.name_;
                    onChanged();
                }
                if (!other.getMd5().isEmpty()) {
                    this.md5_ = other.md5_;
                    onChanged();
                }
                if (!other.getPath().isEmpty()) {
                    this.path_ = other.path_;
                    onChanged();
                }
                if (!other.getType().isEmpty()) {
                    this.type_ = other.type_;
                    onChanged();
                }
                if (!other.getPreImg().isEmpty()) {
                    this.preImg_ = other.preImg_;
                    onChanged();
                }
                if (other.getDuration() != 0) {
                    setDuration(other.getDuration());
                }
                if (other.getSpeed() != 0) {
                    setSpeed(other.getSpeed());
                }
                if (other.getVolume() != 0) {
                    setVolume(other.getVolume());
                }
                if (other.getLoop() != 0) {
                    setLoop(other.getLoop());
                }
                if (!other.getStart().isEmpty()) {
                    this.start_ = other.start_;
                    onChanged();
                }
                if (!other.getEnd().isEmpty()) {
                    this.end_ = other.end_;
                    onChanged();
                }
                if (other.getMilliDuration() != 0) {
                    setMilliDuration(other.getMilliDuration());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                MediaGroupRes.MediaElement parsedMessage = null;
                try {
                    parsedMessage = (MediaGroupRes.MediaElement) MediaGroupRes.MediaElement.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (MediaGroupRes.MediaElement) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null)
                        mergeFrom(parsedMessage);
                }
                return this;
            }

            public String getId() {
                Object ref = this.id_;
                if (!(ref instanceof String)) {
                    ByteString b =
                            (ByteString) ref;
                    String s = b.toStringUtf8();
                    this.id_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getIdBytes() {
                Object ref = this.id_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    this.id_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.id_ = value;
                onChanged();
                return this;
            }

            public Builder clearId() {

                this.id_ = MediaGroupRes.MediaElement.getDefaultInstance().getId();
                onChanged();
                return this;
            }

            public Builder setIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                this.id_ = value;
                onChanged();
                return this;
            }

            public String getName() {
                Object ref = this.name_;
                if (!(ref instanceof String)) {
                    ByteString b =
                            (ByteString) ref;
                    String s = b.toStringUtf8();
                    this.name_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getNameBytes() {
                Object ref = this.name_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    this.name_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.name_ = value;
                onChanged();
                return this;
            }

            public Builder clearName() {

                this.name_ = MediaGroupRes.MediaElement.getDefaultInstance().getName();
                onChanged();
                return this;
            }

            public Builder setNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                this.name_ = value;
                onChanged();
                return this;
            }

            public String getMd5() {
                Object ref = this.md5_;
                if (!(ref instanceof String)) {
                    ByteString b =
                            (ByteString) ref;
                    String s = b.toStringUtf8();
                    this.md5_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getMd5Bytes() {
                Object ref = this.md5_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    this.md5_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setMd5(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.md5_ = value;
                onChanged();
                return this;
            }

            public Builder clearMd5() {

                this.md5_ = MediaGroupRes.MediaElement.getDefaultInstance().getMd5();
                onChanged();
                return this;
            }

            public Builder setMd5Bytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                this.md5_ = value;
                onChanged();
                return this;
            }

            public String getPath() {
                Object ref = this.path_;
                if (!(ref instanceof String)) {
                    ByteString b =
                            (ByteString) ref;
                    String s = b.toStringUtf8();
                    this.path_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getPathBytes() {
                Object ref = this.path_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    this.path_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setPath(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.path_ = value;
                onChanged();
                return this;
            }

            public Builder clearPath() {

                this.path_ = MediaGroupRes.MediaElement.getDefaultInstance().getPath();
                onChanged();
                return this;
            }

            public Builder setPathBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                this.path_ = value;
                onChanged();
                return this;
            }

            public String getType() {
                Object ref = this.type_;
                if (!(ref instanceof String)) {
                    ByteString b =
                            (ByteString) ref;
                    String s = b.toStringUtf8();
                    this.type_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getTypeBytes() {
                Object ref = this.type_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    this.type_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.type_ = value;
                onChanged();
                return this;
            }

            public Builder clearType() {

                this.type_ = MediaGroupRes.MediaElement.getDefaultInstance().getType();
                onChanged();
                return this;
            }

            public Builder setTypeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                this.type_ = value;
                onChanged();
                return this;
            }

            public String getPreImg() {
                Object ref = this.preImg_;
                if (!(ref instanceof String)) {
                    ByteString b =
                            (ByteString) ref;
                    String s = b.toStringUtf8();
                    this.preImg_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getPreImgBytes() {
                Object ref = this.preImg_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    this.preImg_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setPreImg(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.preImg_ = value;
                onChanged();
                return this;
            }

            public Builder clearPreImg() {

                this.preImg_ = MediaGroupRes.MediaElement.getDefaultInstance().getPreImg();
                onChanged();
                return this;
            }

            public Builder setPreImgBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                this.preImg_ = value;
                onChanged();
                return this;
            }

            public int getDuration() {
                return this.duration_;
            }

            public Builder setDuration(int value) {

                this.duration_ = value;
                onChanged();
                return this;
            }

            public Builder clearDuration() {

                this.duration_ = 0;
                onChanged();
                return this;
            }

            public int getSpeed() {
                return this.speed_;
            }

            public Builder setSpeed(int value) {

                this.speed_ = value;
                onChanged();
                return this;
            }

            public Builder clearSpeed() {

                this.speed_ = 0;
                onChanged();
                return this;
            }

            public int getVolume() {
                return this.volume_;
            }

            public Builder setVolume(int value) {

                this.volume_ = value;
                onChanged();
                return this;
            }

            public Builder clearVolume() {

                this.volume_ = 0;
                onChanged();
                return this;
            }

            public int getLoop() {
                return this.loop_;
            }

            public Builder setLoop(int value) {

                this.loop_ = value;
                onChanged();
                return this;
            }

            public Builder clearLoop() {

                this.loop_ = 0;
                onChanged();
                return this;
            }

            public String getStart() {
                Object ref = this.start_;
                if (!(ref instanceof String)) {
                    ByteString b =
                            (ByteString) ref;
                    String s = b.toStringUtf8();
                    this.start_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getStartBytes() {
                Object ref = this.start_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    this.start_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setStart(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.start_ = value;
                onChanged();
                return this;
            }

            public Builder clearStart() {
                this.start_ = MediaGroupRes.MediaElement.getDefaultInstance().getStart();
                onChanged();
                return this;
            }

            public Builder setStartBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                this.start_ = value;
                onChanged();
                return this;
            }

            public String getEnd() {
                Object ref = this.end_;
                if (!(ref instanceof String)) {
                    ByteString b =
                            (ByteString) ref;
                    String s = b.toStringUtf8();
                    this.end_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getEndBytes() {
                Object ref = this.end_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    this.end_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setEnd(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.end_ = value;
                onChanged();
                return this;
            }

            public Builder clearEnd() {

                this.end_ = MediaGroupRes.MediaElement.getDefaultInstance().getEnd();
                onChanged();
                return this;
            }

            public Builder setEndBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                this.end_ = value;
                onChanged();
                return this;
            }

            public int getMilliDuration() {
                return this.milliDuration_;
            }

            public Builder setMilliDuration(int value) {

                this.milliDuration_ = value;
                onChanged();
                return this;
            }

            public Builder clearMilliDuration() {

                this.milliDuration_ = 0;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
