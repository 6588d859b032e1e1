import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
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

public final class TerminalInfoRes {
    private TerminalInfoRes() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    private static final Descriptors.Descriptor internal_static_Media_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_Media_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_TaskProgress_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_TaskProgress_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_TerminalInfo_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_TerminalInfo_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized descriptor of TerminalInfoRes.proto
        String[] descriptorData = {"\n\u0015TerminalInfoRes.proto\"'\n\u0005Media\u0012\f\n\u0004name\u0018\u0001 \u0001(\t\u0012\u0010\n\bprogress\u0018\u0002 \u0001(\t\"F\n\fTaskProgress\u0012\f\n\u0004name\u0018\u0001 \u0001(\t\u0012\u0011\n\ttaskState\u0018\u0002 \u0001(\t\u0012\u0015\n\u0005media\u0018\u0003 \u0003(\u000b2\u0006.Media\"\u00ff\u0001\n\fTerminalInfo\u0012\u000e\n\u0006devSta\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007diskSpa\u0018\u0002 \u0001(\t\u0012\u000e\n\u0006useSpa\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007taskMd5\u0018\u0004 \u0001(\t\u0012\u000e\n\u0006player\u0018\u0005 \u0001(\t\u0012\u0011\n\tnkVersion\u0018\u0006 \u0001(\t\u0012\u0012\n\nappVersion\u0018\u0007 \u0001(\t\u0012#\n\ftaskProgress\u0018\t \u0003(\u000b2\r.TaskProgress\u0012\u0010\n\bpcStatus\u0018\n \u0001(\t\u0012\u0011\n\tchannelId\u0018\u000b \u0001(\t\u0012\u0016\n\u000edownloadStatus\u0018\f \u0001(\t\u0012\u0014\n\fchannelsInfo\u0018\r \u0001(\tB\u0011B\u000fTerminalInfoResb\u0006proto3"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{});
        internal_static_Media_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_Media_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_Media_descriptor,
                new String[]{"Name", "Progress"});
        internal_static_TaskProgress_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_TaskProgress_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_TaskProgress_descriptor,
                new String[]{"Name", "TaskState", "Media"});
        internal_static_TerminalInfo_descriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_TerminalInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_TerminalInfo_descriptor,
                new String[]{"DevSta", "DiskSpa", "UseSpa", "TaskMd5", "Player", "NkVersion", "AppVersion",
                        "TaskProgress", "PcStatus", "ChannelId", "DownloadStatus", "ChannelsInfo"});
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface MediaOrBuilder extends MessageOrBuilder {
        String getName();

        ByteString getNameBytes();

        String getProgress();

        ByteString getProgressBytes();
    }

    public interface TaskProgressOrBuilder extends MessageOrBuilder {
        String getName();

        ByteString getNameBytes();

        String getTaskState();

        ByteString getTaskStateBytes();

        List<Media>
        getMediaList();

        Media getMedia(int index);

        int getMediaCount();

        List<? extends MediaOrBuilder>
        getMediaOrBuilderList();

        MediaOrBuilder getMediaOrBuilder(
                int index);
    }

    public interface TerminalInfoOrBuilder extends MessageOrBuilder {
        String getDevSta();

        ByteString getDevStaBytes();

        String getDiskSpa();

        ByteString getDiskSpaBytes();

        String getUseSpa();

        ByteString getUseSpaBytes();

        String getTaskMd5();

        ByteString getTaskMd5Bytes();

        String getPlayer();

        ByteString getPlayerBytes();

        String getNkVersion();

        ByteString getNkVersionBytes();

        String getAppVersion();

        ByteString getAppVersionBytes();

        List<TaskProgress>
        getTaskProgressList();

        TaskProgress getTaskProgress(int index);

        int getTaskProgressCount();

        List<? extends TaskProgressOrBuilder>
        getTaskProgressOrBuilderList();

        TaskProgressOrBuilder getTaskProgressOrBuilder(
                int index);

        String getPcStatus();

        ByteString getPcStatusBytes();

        String getChannelId();

        ByteString getChannelIdBytes();

        String getDownloadStatus();

        ByteString getDownloadStatusBytes();

        String getChannelsInfo();

        ByteString getChannelsInfoBytes();
    }

    public static final class Media extends GeneratedMessageV3 implements MediaOrBuilder {

        public static final int NAME_FIELD_NUMBER = 1;
        public static final int PROGRESS_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        private static final Media DEFAULT_INSTANCE;
        private static final Parser<Media> PARSER = new com.google.protobuf.AbstractParser<Media>() {
            @Override
            public Media parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Media(input, extensionRegistry);
            }
        };

        static {
            DEFAULT_INSTANCE = new Media();
        }

        private volatile Object name_;
        private volatile Object progress_;
        private byte memoizedIsInitialized = -1;

        private Media(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Media() {
            name_ = "";
            progress_ = "";
        }

        @Override
        @SuppressWarnings({"unused"})
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            return new Media();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private Media(
                com.google.protobuf.CodedInputStream input,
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

                            name_ = s;
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            progress_ = s;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return internal_static_Media_descriptor;
        }

        public static Media getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Media> parser() {
            return PARSER;
        }

        public static Media parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Media parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Media parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Media parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Media parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Media parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Media parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Media parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Media parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static Media parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Media parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Media parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Media prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_Media_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Media.class, Builder.class);
        }

        @Override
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

        @Override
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

        @Override
        public String getProgress() {
            Object ref = progress_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                progress_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getProgressBytes() {
            Object ref = progress_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                progress_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (!getNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, name_);
            }
            if (!getProgressBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, progress_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, name_);
            }
            if (!getProgressBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, progress_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public Parser<Media> getParserForType() {
            return PARSER;
        }

        @Override
        public Media getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Media)) {
                return super.equals(obj);
            }
            Media other = (Media) obj;

            if (!getName()
                    .equals(other.getName())) return false;
            if (!getProgress()
                    .equals(other.getProgress())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 779;
            hash = (37 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + NAME_FIELD_NUMBER;
            hash = (53 * hash) + getName().hashCode();
            hash = (37 * hash) + PROGRESS_FIELD_NUMBER;
            hash = (53 * hash) + getProgress().hashCode();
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

        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements MediaOrBuilder {
            private Object name_ = "";
            private Object progress_ = "";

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
                return internal_static_Media_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_Media_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Media.class, Builder.class);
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

                progress_ = "";

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_Media_descriptor;
            }

            @Override
            public Media getDefaultInstanceForType() {
                return Media.getDefaultInstance();
            }

            @Override
            public Media build() {
                Media result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Media buildPartial() {
                Media result = new Media(this);
                result.name_ = name_;
                result.progress_ = progress_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Media) {
                    return mergeFrom((Media) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Media other) {
                if (other == Media.getDefaultInstance()) return this;
                if (!other.getName().isEmpty()) {
                    name_ = other.name_;
                    onChanged();
                }
                if (!other.getProgress().isEmpty()) {
                    progress_ = other.progress_;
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
                    com.google.protobuf.CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Media parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Media) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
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

            public Builder setName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                name_ = value;
                onChanged();
                return this;
            }

            @Override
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

            public Builder clearName() {

                name_ = getDefaultInstance().getName();
                onChanged();
                return this;
            }

            @Override
            public String getProgress() {
                Object ref = progress_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    progress_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public Builder setProgress(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                progress_ = value;
                onChanged();
                return this;
            }

            @Override
            public ByteString
            getProgressBytes() {
                Object ref = progress_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    progress_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setProgressBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                progress_ = value;
                onChanged();
                return this;
            }

            public Builder clearProgress() {

                progress_ = getDefaultInstance().getProgress();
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

    public static final class TaskProgress extends GeneratedMessageV3 implements TaskProgressOrBuilder {

        public static final int NAME_FIELD_NUMBER = 1;
        public static final int TASKSTATE_FIELD_NUMBER = 2;
        public static final int MEDIA_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0L;
        private static final TaskProgress DEFAULT_INSTANCE;
        private static final Parser<TaskProgress> PARSER = new com.google.protobuf.AbstractParser<TaskProgress>() {
            @Override
            public TaskProgress parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new TaskProgress(input, extensionRegistry);
            }
        };

        static {
            DEFAULT_INSTANCE = new TaskProgress();
        }

        private volatile Object name_;
        private volatile Object taskState_;
        private List<Media> media_;
        private byte memoizedIsInitialized = -1;

        private TaskProgress(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private TaskProgress() {
            name_ = "";
            taskState_ = "";
            media_ = Collections.emptyList();
        }

        @Override
        @SuppressWarnings({"unused"})
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            return new TaskProgress();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private TaskProgress(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            int mutable_bitField0_ = 0;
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

                            name_ = s;
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            taskState_ = s;
                            break;
                        }
                        case 26: {
                            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                media_ = new ArrayList<Media>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            media_.add(
                                    input.readMessage(Media.parser(), extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                if (((mutable_bitField0_ & 0x00000001) != 0)) {
                    media_ = Collections.unmodifiableList(media_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return internal_static_TaskProgress_descriptor;
        }

        public static TaskProgress getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<TaskProgress> parser() {
            return PARSER;
        }

        public static TaskProgress parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TaskProgress parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TaskProgress parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TaskProgress parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TaskProgress parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TaskProgress parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TaskProgress parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static TaskProgress parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static TaskProgress parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static TaskProgress parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static TaskProgress parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static TaskProgress parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(TaskProgress prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_TaskProgress_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            TaskProgress.class, Builder.class);
        }

        @Override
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

        @Override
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

        @Override
        public String getTaskState() {
            Object ref = taskState_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                taskState_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getTaskStateBytes() {
            Object ref = taskState_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                taskState_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public List<Media> getMediaList() {
            return media_;
        }

        @Override
        public List<? extends MediaOrBuilder>
        getMediaOrBuilderList() {
            return media_;
        }

        @Override
        public int getMediaCount() {
            return media_.size();
        }

        @Override
        public Media getMedia(int index) {
            return media_.get(index);
        }

        @Override
        public MediaOrBuilder getMediaOrBuilder(
                int index) {
            return media_.get(index);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (!getNameBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, name_);
            }
            if (!getTaskStateBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, taskState_);
            }
            for (int i = 0; i < media_.size(); i++) {
                output.writeMessage(3, media_.get(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, name_);
            }
            if (!getTaskStateBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, taskState_);
            }
            for (int i = 0; i < media_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(3, media_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public Parser<TaskProgress> getParserForType() {
            return PARSER;
        }

        @Override
        public TaskProgress getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TaskProgress)) {
                return super.equals(obj);
            }
            TaskProgress other = (TaskProgress) obj;

            if (!getName()
                    .equals(other.getName())) return false;
            if (!getTaskState()
                    .equals(other.getTaskState())) return false;
            if (!getMediaList()
                    .equals(other.getMediaList())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 779;
            hash = (37 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + NAME_FIELD_NUMBER;
            hash = (53 * hash) + getName().hashCode();
            hash = (37 * hash) + TASKSTATE_FIELD_NUMBER;
            hash = (53 * hash) + getTaskState().hashCode();
            if (getMediaCount() > 0) {
                hash = (37 * hash) + MEDIA_FIELD_NUMBER;
                hash = (53 * hash) + getMediaList().hashCode();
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

        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements TaskProgressOrBuilder {
            private Object name_ = "";
            private Object taskState_ = "";
            private List<Media> media_ =
                    Collections.emptyList();
            private int bitField0_;
            private RepeatedFieldBuilderV3<
                    Media, Media.Builder, MediaOrBuilder> mediaBuilder_;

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
                return internal_static_TaskProgress_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_TaskProgress_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                TaskProgress.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                    getMediaFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                name_ = "";

                taskState_ = "";

                if (mediaBuilder_ == null) {
                    media_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    mediaBuilder_.clear();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_TaskProgress_descriptor;
            }

            @Override
            public TaskProgress getDefaultInstanceForType() {
                return TaskProgress.getDefaultInstance();
            }

            @Override
            public TaskProgress build() {
                TaskProgress result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public TaskProgress buildPartial() {
                TaskProgress result = new TaskProgress(this);
                result.name_ = name_;
                result.taskState_ = taskState_;
                if (mediaBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) != 0)) {
                        media_ = Collections.unmodifiableList(media_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.media_ = media_;
                } else {
                    result.media_ = mediaBuilder_.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof TaskProgress) {
                    return mergeFrom((TaskProgress) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(TaskProgress other) {
                if (other == TaskProgress.getDefaultInstance()) return this;
                if (!other.getName().isEmpty()) {
                    name_ = other.name_;
                    onChanged();
                }
                if (!other.getTaskState().isEmpty()) {
                    taskState_ = other.taskState_;
                    onChanged();
                }
                if (mediaBuilder_ == null) {
                    if (!other.media_.isEmpty()) {
                        if (media_.isEmpty()) {
                            media_ = other.media_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureMediaIsMutable();
                            media_.addAll(other.media_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.media_.isEmpty()) {
                        if (mediaBuilder_.isEmpty()) {
                            mediaBuilder_.dispose();
                            mediaBuilder_ = null;
                            media_ = other.media_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            mediaBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getMediaFieldBuilder() : null;
                        } else {
                            mediaBuilder_.addAllMessages(other.media_);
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
                    com.google.protobuf.CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                TaskProgress parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (TaskProgress) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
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

            public Builder setName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                name_ = value;
                onChanged();
                return this;
            }

            @Override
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

            public Builder clearName() {

                name_ = getDefaultInstance().getName();
                onChanged();
                return this;
            }

            @Override
            public String getTaskState() {
                Object ref = taskState_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    taskState_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public Builder setTaskState(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                taskState_ = value;
                onChanged();
                return this;
            }

            @Override
            public ByteString
            getTaskStateBytes() {
                Object ref = taskState_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    taskState_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setTaskStateBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                taskState_ = value;
                onChanged();
                return this;
            }

            public Builder clearTaskState() {

                taskState_ = getDefaultInstance().getTaskState();
                onChanged();
                return this;
            }

            private void ensureMediaIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    media_ = new ArrayList<Media>(media_);
                    bitField0_ |= 0x00000001;
                }
            }

            @Override
            public List<Media> getMediaList() {
                if (mediaBuilder_ == null) {
                    return Collections.unmodifiableList(media_);
                } else {
                    return mediaBuilder_.getMessageList();
                }
            }

            @Override
            public int getMediaCount() {
                if (mediaBuilder_ == null) {
                    return media_.size();
                } else {
                    return mediaBuilder_.getCount();
                }
            }

            @Override
            public Media getMedia(int index) {
                if (mediaBuilder_ == null) {
                    return media_.get(index);
                } else {
                    return mediaBuilder_.getMessage(index);
                }
            }

            public Builder setMedia(
                    int index, Media value) {
                if (mediaBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMediaIsMutable();
                    media_.set(index, value);
                    onChanged();
                } else {
                    mediaBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setMedia(
                    int index, Media.Builder builderForValue) {
                if (mediaBuilder_ == null) {
                    ensureMediaIsMutable();
                    media_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    mediaBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addMedia(Media value) {
                if (mediaBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMediaIsMutable();
                    media_.add(value);
                    onChanged();
                } else {
                    mediaBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addMedia(
                    int index, Media value) {
                if (mediaBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMediaIsMutable();
                    media_.add(index, value);
                    onChanged();
                } else {
                    mediaBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addMedia(
                    Media.Builder builderForValue) {
                if (mediaBuilder_ == null) {
                    ensureMediaIsMutable();
                    media_.add(builderForValue.build());
                    onChanged();
                } else {
                    mediaBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addMedia(
                    int index, Media.Builder builderForValue) {
                if (mediaBuilder_ == null) {
                    ensureMediaIsMutable();
                    media_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    mediaBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllMedia(
                    Iterable<? extends Media> values) {
                if (mediaBuilder_ == null) {
                    ensureMediaIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, media_);
                    onChanged();
                } else {
                    mediaBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearMedia() {
                if (mediaBuilder_ == null) {
                    media_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    mediaBuilder_.clear();
                }
                return this;
            }

            public Builder removeMedia(int index) {
                if (mediaBuilder_ == null) {
                    ensureMediaIsMutable();
                    media_.remove(index);
                    onChanged();
                } else {
                    mediaBuilder_.remove(index);
                }
                return this;
            }

            public Media.Builder getMediaBuilder(
                    int index) {
                return getMediaFieldBuilder().getBuilder(index);
            }

            @Override
            public MediaOrBuilder getMediaOrBuilder(
                    int index) {
                if (mediaBuilder_ == null) {
                    return media_.get(index);
                } else {
                    return mediaBuilder_.getMessageOrBuilder(index);
                }
            }

            @Override
            public List<? extends MediaOrBuilder>
            getMediaOrBuilderList() {
                if (mediaBuilder_ != null) {
                    return mediaBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(media_);
                }
            }

            public Media.Builder addMediaBuilder() {
                return getMediaFieldBuilder().addBuilder(
                        Media.getDefaultInstance());
            }

            public Media.Builder addMediaBuilder(
                    int index) {
                return getMediaFieldBuilder().addBuilder(
                        index, Media.getDefaultInstance());
            }

            public List<Media.Builder>
            getMediaBuilderList() {
                return getMediaFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<
                    Media, Media.Builder, MediaOrBuilder>
            getMediaFieldBuilder() {
                if (mediaBuilder_ == null) {
                    mediaBuilder_ = new RepeatedFieldBuilderV3<Media, Media.Builder, MediaOrBuilder>(media_, ((bitField0_ & 0x00000001) != 0), getParentForChildren(), isClean());
                    media_ = null;
                }
                return mediaBuilder_;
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

    public static final class TerminalInfo extends GeneratedMessageV3 implements TerminalInfoOrBuilder {

        public static final int DEVSTA_FIELD_NUMBER = 1;
        public static final int DISKSPA_FIELD_NUMBER = 2;
        public static final int USESPA_FIELD_NUMBER = 3;
        public static final int TASKMD5_FIELD_NUMBER = 4;
        public static final int PLAYER_FIELD_NUMBER = 5;
        public static final int NKVERSION_FIELD_NUMBER = 6;
        public static final int APPVERSION_FIELD_NUMBER = 7;
        public static final int TASKPROGRESS_FIELD_NUMBER = 9;
        public static final int PCSTATUS_FIELD_NUMBER = 10;
        public static final int CHANNELID_FIELD_NUMBER = 11;
        public static final int DOWNLOADSTATUS_FIELD_NUMBER = 12;
        public static final int CHANNELSINFO_FIELD_NUMBER = 13;
        private static final long serialVersionUID = 0L;
        private static final TerminalInfo DEFAULT_INSTANCE;
        private static final Parser<TerminalInfo> PARSER = new com.google.protobuf.AbstractParser<TerminalInfo>() {
            @Override
            public TerminalInfo parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new TerminalInfo(input, extensionRegistry);
            }
        };

        static {
            DEFAULT_INSTANCE = new TerminalInfo();
        }

        private volatile Object devSta_;
        private volatile Object diskSpa_;
        private volatile Object useSpa_;
        private volatile Object taskMd5_;
        private volatile Object player_;
        private volatile Object nkVersion_;
        private volatile Object appVersion_;
        private List<TaskProgress> taskProgress_;
        private volatile Object pcStatus_;
        private volatile Object channelId_;
        private volatile Object downloadStatus_;
        private volatile Object channelsInfo_;
        private byte memoizedIsInitialized = -1;

        private TerminalInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private TerminalInfo() {
            devSta_ = "";
            diskSpa_ = "";
            useSpa_ = "";
            taskMd5_ = "";
            player_ = "";
            nkVersion_ = "";
            appVersion_ = "";
            taskProgress_ = Collections.emptyList();
            pcStatus_ = "";
            channelId_ = "";
            downloadStatus_ = "";
            channelsInfo_ = "";
        }

        @Override
        @SuppressWarnings({"unused"})
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            return new TerminalInfo();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private TerminalInfo(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            int mutable_bitField0_ = 0;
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

                            devSta_ = s;
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            diskSpa_ = s;
                            break;
                        }
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            useSpa_ = s;
                            break;
                        }
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            taskMd5_ = s;
                            break;
                        }
                        case 42: {
                            String s = input.readStringRequireUtf8();

                            player_ = s;
                            break;
                        }
                        case 50: {
                            String s = input.readStringRequireUtf8();

                            nkVersion_ = s;
                            break;
                        }
                        case 58: {
                            String s = input.readStringRequireUtf8();

                            appVersion_ = s;
                            break;
                        }
                        case 74: {
                            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                taskProgress_ = new ArrayList<TaskProgress>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            taskProgress_.add(
                                    input.readMessage(TaskProgress.parser(), extensionRegistry));
                            break;
                        }
                        case 82: {
                            String s = input.readStringRequireUtf8();

                            pcStatus_ = s;
                            break;
                        }
                        case 90: {
                            String s = input.readStringRequireUtf8();

                            channelId_ = s;
                            break;
                        }
                        case 98: {
                            String s = input.readStringRequireUtf8();

                            downloadStatus_ = s;
                            break;
                        }
                        case 106: {
                            String s = input.readStringRequireUtf8();

                            channelsInfo_ = s;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                if (((mutable_bitField0_ & 0x00000001) != 0)) {
                    taskProgress_ = Collections.unmodifiableList(taskProgress_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return internal_static_TerminalInfo_descriptor;
        }

        public static TerminalInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<TerminalInfo> parser() {
            return PARSER;
        }

        public static TerminalInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TerminalInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TerminalInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TerminalInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TerminalInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TerminalInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TerminalInfo parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static TerminalInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static TerminalInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static TerminalInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static TerminalInfo parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static TerminalInfo parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(TerminalInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_TerminalInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            TerminalInfo.class, Builder.class);
        }

        @Override
        public String getDevSta() {
            Object ref = devSta_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                devSta_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getDevStaBytes() {
            Object ref = devSta_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                devSta_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getDiskSpa() {
            Object ref = diskSpa_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                diskSpa_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getDiskSpaBytes() {
            Object ref = diskSpa_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                diskSpa_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getUseSpa() {
            Object ref = useSpa_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                useSpa_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getUseSpaBytes() {
            Object ref = useSpa_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                useSpa_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getTaskMd5() {
            Object ref = taskMd5_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                taskMd5_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getTaskMd5Bytes() {
            Object ref = taskMd5_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                taskMd5_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getPlayer() {
            Object ref = player_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                player_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getPlayerBytes() {
            Object ref = player_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                player_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getNkVersion() {
            Object ref = nkVersion_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                nkVersion_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getNkVersionBytes() {
            Object ref = nkVersion_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                nkVersion_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getAppVersion() {
            Object ref = appVersion_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                appVersion_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getAppVersionBytes() {
            Object ref = appVersion_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                appVersion_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public List<TaskProgress> getTaskProgressList() {
            return taskProgress_;
        }

        @Override
        public List<? extends TaskProgressOrBuilder>
        getTaskProgressOrBuilderList() {
            return taskProgress_;
        }

        @Override
        public int getTaskProgressCount() {
            return taskProgress_.size();
        }

        @Override
        public TaskProgress getTaskProgress(int index) {
            return taskProgress_.get(index);
        }

        @Override
        public TaskProgressOrBuilder getTaskProgressOrBuilder(
                int index) {
            return taskProgress_.get(index);
        }

        @Override
        public String getPcStatus() {
            Object ref = pcStatus_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                pcStatus_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getPcStatusBytes() {
            Object ref = pcStatus_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                pcStatus_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getChannelId() {
            Object ref = channelId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                channelId_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getChannelIdBytes() {
            Object ref = channelId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                channelId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getDownloadStatus() {
            Object ref = downloadStatus_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                downloadStatus_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getDownloadStatusBytes() {
            Object ref = downloadStatus_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                downloadStatus_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getChannelsInfo() {
            Object ref = channelsInfo_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                channelsInfo_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getChannelsInfoBytes() {
            Object ref = channelsInfo_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                channelsInfo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (!getDevStaBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, devSta_);
            }
            if (!getDiskSpaBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, diskSpa_);
            }
            if (!getUseSpaBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, useSpa_);
            }
            if (!getTaskMd5Bytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, taskMd5_);
            }
            if (!getPlayerBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, player_);
            }
            if (!getNkVersionBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, nkVersion_);
            }
            if (!getAppVersionBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, appVersion_);
            }
            for (int i = 0; i < taskProgress_.size(); i++) {
                output.writeMessage(9, taskProgress_.get(i));
            }
            if (!getPcStatusBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 10, pcStatus_);
            }
            if (!getChannelIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 11, channelId_);
            }
            if (!getDownloadStatusBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 12, downloadStatus_);
            }
            if (!getChannelsInfoBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 13, channelsInfo_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getDevStaBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, devSta_);
            }
            if (!getDiskSpaBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, diskSpa_);
            }
            if (!getUseSpaBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, useSpa_);
            }
            if (!getTaskMd5Bytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, taskMd5_);
            }
            if (!getPlayerBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, player_);
            }
            if (!getNkVersionBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, nkVersion_);
            }
            if (!getAppVersionBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(7, appVersion_);
            }
            for (int i = 0; i < taskProgress_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(9, taskProgress_.get(i));
            }
            if (!getPcStatusBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(10, pcStatus_);
            }
            if (!getChannelIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(11, channelId_);
            }
            if (!getDownloadStatusBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(12, downloadStatus_);
            }
            if (!getChannelsInfoBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(13, channelsInfo_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public Parser<TerminalInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public TerminalInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TerminalInfo)) {
                return super.equals(obj);
            }
            TerminalInfo other = (TerminalInfo) obj;

            if (!getDevSta()
                    .equals(other.getDevSta())) return false;
            if (!getDiskSpa()
                    .equals(other.getDiskSpa())) return false;
            if (!getUseSpa()
                    .equals(other.getUseSpa())) return false;
            if (!getTaskMd5()
                    .equals(other.getTaskMd5())) return false;
            if (!getPlayer()
                    .equals(other.getPlayer())) return false;
            if (!getNkVersion()
                    .equals(other.getNkVersion())) return false;
            if (!getAppVersion()
                    .equals(other.getAppVersion())) return false;
            if (!getTaskProgressList()
                    .equals(other.getTaskProgressList())) return false;
            if (!getPcStatus()
                    .equals(other.getPcStatus())) return false;
            if (!getChannelId()
                    .equals(other.getChannelId())) return false;
            if (!getDownloadStatus()
                    .equals(other.getDownloadStatus())) return false;
            if (!getChannelsInfo()
                    .equals(other.getChannelsInfo())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 779;
            hash = (37 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + DEVSTA_FIELD_NUMBER;
            hash = (53 * hash) + getDevSta().hashCode();
            hash = (37 * hash) + DISKSPA_FIELD_NUMBER;
            hash = (53 * hash) + getDiskSpa().hashCode();
            hash = (37 * hash) + USESPA_FIELD_NUMBER;
            hash = (53 * hash) + getUseSpa().hashCode();
            hash = (37 * hash) + TASKMD5_FIELD_NUMBER;
            hash = (53 * hash) + getTaskMd5().hashCode();
            hash = (37 * hash) + PLAYER_FIELD_NUMBER;
            hash = (53 * hash) + getPlayer().hashCode();
            hash = (37 * hash) + NKVERSION_FIELD_NUMBER;
            hash = (53 * hash) + getNkVersion().hashCode();
            hash = (37 * hash) + APPVERSION_FIELD_NUMBER;
            hash = (53 * hash) + getAppVersion().hashCode();
            if (getTaskProgressCount() > 0) {
                hash = (37 * hash) + TASKPROGRESS_FIELD_NUMBER;
                hash = (53 * hash) + getTaskProgressList().hashCode();
            }
            hash = (37 * hash) + PCSTATUS_FIELD_NUMBER;
            hash = (53 * hash) + getPcStatus().hashCode();
            hash = (37 * hash) + CHANNELID_FIELD_NUMBER;
            hash = (53 * hash) + getChannelId().hashCode();
            hash = (37 * hash) + DOWNLOADSTATUS_FIELD_NUMBER;
            hash = (53 * hash) + getDownloadStatus().hashCode();
            hash = (37 * hash) + CHANNELSINFO_FIELD_NUMBER;
            hash = (53 * hash) + getChannelsInfo().hashCode();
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

        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements TerminalInfoOrBuilder {

            private Object devSta_ = "";
            private Object diskSpa_ = "";
            private Object useSpa_ = "";
            private Object taskMd5_ = "";
            private Object player_ = "";
            private Object nkVersion_ = "";
            private Object appVersion_ = "";
            private List<TaskProgress> taskProgress_ =
                    Collections.emptyList();
            private Object pcStatus_ = "";
            private Object channelId_ = "";
            private Object downloadStatus_ = "";
            private Object channelsInfo_ = "";
            private int bitField0_;
            private RepeatedFieldBuilderV3<
                    TaskProgress, TaskProgress.Builder, TaskProgressOrBuilder> taskProgressBuilder_;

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
                return internal_static_TerminalInfo_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_TerminalInfo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                TerminalInfo.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                    getTaskProgressFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                devSta_ = "";

                diskSpa_ = "";

                useSpa_ = "";

                taskMd5_ = "";

                player_ = "";

                nkVersion_ = "";

                appVersion_ = "";

                if (taskProgressBuilder_ == null) {
                    taskProgress_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    taskProgressBuilder_.clear();
                }
                pcStatus_ = "";

                channelId_ = "";

                downloadStatus_ = "";

                channelsInfo_ = "";

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_TerminalInfo_descriptor;
            }

            @Override
            public TerminalInfo getDefaultInstanceForType() {
                return TerminalInfo.getDefaultInstance();
            }

            @Override
            public TerminalInfo build() {
                TerminalInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public TerminalInfo buildPartial() {
                TerminalInfo result = new TerminalInfo(this);
                result.devSta_ = devSta_;
                result.diskSpa_ = diskSpa_;
                result.useSpa_ = useSpa_;
                result.taskMd5_ = taskMd5_;
                result.player_ = player_;
                result.nkVersion_ = nkVersion_;
                result.appVersion_ = appVersion_;
                if (taskProgressBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) != 0)) {
                        taskProgress_ = Collections.unmodifiableList(taskProgress_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.taskProgress_ = taskProgress_;
                } else {
                    result.taskProgress_ = taskProgressBuilder_.build();
                }
                result.pcStatus_ = pcStatus_;
                result.channelId_ = channelId_;
                result.downloadStatus_ = downloadStatus_;
                result.channelsInfo_ = channelsInfo_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof TerminalInfo) {
                    return mergeFrom((TerminalInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(TerminalInfo other) {
                if (other == TerminalInfo.getDefaultInstance()) return this;
                if (!other.getDevSta().isEmpty()) {
                    devSta_ = other.devSta_;
                    onChanged();
                }
                if (!other.getDiskSpa().isEmpty()) {
                    diskSpa_ = other.diskSpa_;
                    onChanged();
                }
                if (!other.getUseSpa().isEmpty()) {
                    useSpa_ = other.useSpa_;
                    onChanged();
                }
                if (!other.getTaskMd5().isEmpty()) {
                    taskMd5_ = other.taskMd5_;
                    onChanged();
                }
                if (!other.getPlayer().isEmpty()) {
                    player_ = other.player_;
                    onChanged();
                }
                if (!other.getNkVersion().isEmpty()) {
                    nkVersion_ = other.nkVersion_;
                    onChanged();
                }
                if (!other.getAppVersion().isEmpty()) {
                    appVersion_ = other.appVersion_;
                    onChanged();
                }
                if (taskProgressBuilder_ == null) {
                    if (!other.taskProgress_.isEmpty()) {
                        if (taskProgress_.isEmpty()) {
                            taskProgress_ = other.taskProgress_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureTaskProgressIsMutable();
                            taskProgress_.addAll(other.taskProgress_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.taskProgress_.isEmpty()) {
                        if (taskProgressBuilder_.isEmpty()) {
                            taskProgressBuilder_.dispose();
                            taskProgressBuilder_ = null;
                            taskProgress_ = other.taskProgress_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            taskProgressBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getTaskProgressFieldBuilder() : null;
                        } else {
                            taskProgressBuilder_.addAllMessages(other.taskProgress_);
                        }
                    }
                }
                if (!other.getPcStatus().isEmpty()) {
                    pcStatus_ = other.pcStatus_;
                    onChanged();
                }
                if (!other.getChannelId().isEmpty()) {
                    channelId_ = other.channelId_;
                    onChanged();
                }
                if (!other.getDownloadStatus().isEmpty()) {
                    downloadStatus_ = other.downloadStatus_;
                    onChanged();
                }
                if (!other.getChannelsInfo().isEmpty()) {
                    channelsInfo_ = other.channelsInfo_;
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
                    com.google.protobuf.CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                TerminalInfo parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (TerminalInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public String getDevSta() {
                Object ref = devSta_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    devSta_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public Builder setDevSta(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                devSta_ = value;
                onChanged();
                return this;
            }

            @Override
            public ByteString
            getDevStaBytes() {
                Object ref = devSta_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    devSta_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setDevStaBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                devSta_ = value;
                onChanged();
                return this;
            }

            public Builder clearDevSta() {

                devSta_ = getDefaultInstance().getDevSta();
                onChanged();
                return this;
            }

            @Override
            public String getDiskSpa() {
                Object ref = diskSpa_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    diskSpa_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public Builder setDiskSpa(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                diskSpa_ = value;
                onChanged();
                return this;
            }

            @Override
            public ByteString
            getDiskSpaBytes() {
                Object ref = diskSpa_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    diskSpa_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setDiskSpaBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                diskSpa_ = value;
                onChanged();
                return this;
            }

            public Builder clearDiskSpa() {

                diskSpa_ = getDefaultInstance().getDiskSpa();
                onChanged();
                return this;
            }

            @Override
            public String getUseSpa() {
                Object ref = useSpa_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    useSpa_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public Builder setUseSpa(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                useSpa_ = value;
                onChanged();
                return this;
            }

            @Override
            public ByteString
            getUseSpaBytes() {
                Object ref = useSpa_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    useSpa_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setUseSpaBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                useSpa_ = value;
                onChanged();
                return this;
            }

            public Builder clearUseSpa() {

                useSpa_ = getDefaultInstance().getUseSpa();
                onChanged();
                return this;
            }

            @Override
            public String getTaskMd5() {
                Object ref = taskMd5_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    taskMd5_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public Builder setTaskMd5(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                taskMd5_ = value;
                onChanged();
                return this;
            }

            @Override
            public ByteString
            getTaskMd5Bytes() {
                Object ref = taskMd5_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    taskMd5_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setTaskMd5Bytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                taskMd5_ = value;
                onChanged();
                return this;
            }

            public Builder clearTaskMd5() {

                taskMd5_ = getDefaultInstance().getTaskMd5();
                onChanged();
                return this;
            }

            @Override
            public String getPlayer() {
                Object ref = player_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    player_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public Builder setPlayer(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                player_ = value;
                onChanged();
                return this;
            }

            @Override
            public ByteString
            getPlayerBytes() {
                Object ref = player_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    player_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setPlayerBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                player_ = value;
                onChanged();
                return this;
            }

            public Builder clearPlayer() {

                player_ = getDefaultInstance().getPlayer();
                onChanged();
                return this;
            }

            @Override
            public String getNkVersion() {
                Object ref = nkVersion_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    nkVersion_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public Builder setNkVersion(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                nkVersion_ = value;
                onChanged();
                return this;
            }

            @Override
            public ByteString
            getNkVersionBytes() {
                Object ref = nkVersion_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    nkVersion_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setNkVersionBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                nkVersion_ = value;
                onChanged();
                return this;
            }

            public Builder clearNkVersion() {

                nkVersion_ = getDefaultInstance().getNkVersion();
                onChanged();
                return this;
            }

            @Override
            public String getAppVersion() {
                Object ref = appVersion_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    appVersion_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public Builder setAppVersion(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                appVersion_ = value;
                onChanged();
                return this;
            }

            @Override
            public ByteString
            getAppVersionBytes() {
                Object ref = appVersion_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    appVersion_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setAppVersionBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                appVersion_ = value;
                onChanged();
                return this;
            }

            public Builder clearAppVersion() {

                appVersion_ = getDefaultInstance().getAppVersion();
                onChanged();
                return this;
            }

            private void ensureTaskProgressIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    taskProgress_ = new ArrayList<TaskProgress>(taskProgress_);
                    bitField0_ |= 0x00000001;
                }
            }

            @Override
            public List<TaskProgress> getTaskProgressList() {
                if (taskProgressBuilder_ == null) {
                    return Collections.unmodifiableList(taskProgress_);
                } else {
                    return taskProgressBuilder_.getMessageList();
                }
            }

            @Override
            public int getTaskProgressCount() {
                if (taskProgressBuilder_ == null) {
                    return taskProgress_.size();
                } else {
                    return taskProgressBuilder_.getCount();
                }
            }

            @Override
            public TaskProgress getTaskProgress(int index) {
                if (taskProgressBuilder_ == null) {
                    return taskProgress_.get(index);
                } else {
                    return taskProgressBuilder_.getMessage(index);
                }
            }

            public Builder setTaskProgress(
                    int index, TaskProgress value) {
                if (taskProgressBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureTaskProgressIsMutable();
                    taskProgress_.set(index, value);
                    onChanged();
                } else {
                    taskProgressBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setTaskProgress(
                    int index, TaskProgress.Builder builderForValue) {
                if (taskProgressBuilder_ == null) {
                    ensureTaskProgressIsMutable();
                    taskProgress_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    taskProgressBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addTaskProgress(TaskProgress value) {
                if (taskProgressBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureTaskProgressIsMutable();
                    taskProgress_.add(value);
                    onChanged();
                } else {
                    taskProgressBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addTaskProgress(
                    int index, TaskProgress value) {
                if (taskProgressBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureTaskProgressIsMutable();
                    taskProgress_.add(index, value);
                    onChanged();
                } else {
                    taskProgressBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addTaskProgress(
                    TaskProgress.Builder builderForValue) {
                if (taskProgressBuilder_ == null) {
                    ensureTaskProgressIsMutable();
                    taskProgress_.add(builderForValue.build());
                    onChanged();
                } else {
                    taskProgressBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addTaskProgress(
                    int index, TaskProgress.Builder builderForValue) {
                if (taskProgressBuilder_ == null) {
                    ensureTaskProgressIsMutable();
                    taskProgress_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    taskProgressBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllTaskProgress(
                    Iterable<? extends TaskProgress> values) {
                if (taskProgressBuilder_ == null) {
                    ensureTaskProgressIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, taskProgress_);
                    onChanged();
                } else {
                    taskProgressBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearTaskProgress() {
                if (taskProgressBuilder_ == null) {
                    taskProgress_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    taskProgressBuilder_.clear();
                }
                return this;
            }

            public Builder removeTaskProgress(int index) {
                if (taskProgressBuilder_ == null) {
                    ensureTaskProgressIsMutable();
                    taskProgress_.remove(index);
                    onChanged();
                } else {
                    taskProgressBuilder_.remove(index);
                }
                return this;
            }

            public TaskProgress.Builder getTaskProgressBuilder(
                    int index) {
                return getTaskProgressFieldBuilder().getBuilder(index);
            }

            @Override
            public TaskProgressOrBuilder getTaskProgressOrBuilder(
                    int index) {
                if (taskProgressBuilder_ == null) {
                    return taskProgress_.get(index);
                } else {
                    return taskProgressBuilder_.getMessageOrBuilder(index);
                }
            }

            @Override
            public List<? extends TaskProgressOrBuilder>
            getTaskProgressOrBuilderList() {
                if (taskProgressBuilder_ != null) {
                    return taskProgressBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(taskProgress_);
                }
            }

            public TaskProgress.Builder addTaskProgressBuilder() {
                return getTaskProgressFieldBuilder().addBuilder(
                        TaskProgress.getDefaultInstance());
            }

            public TaskProgress.Builder addTaskProgressBuilder(
                    int index) {
                return getTaskProgressFieldBuilder().addBuilder(
                        index, TaskProgress.getDefaultInstance());
            }

            public List<TaskProgress.Builder>
            getTaskProgressBuilderList() {
                return getTaskProgressFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<
                    TaskProgress, TaskProgress.Builder, TaskProgressOrBuilder>
            getTaskProgressFieldBuilder() {
                if (taskProgressBuilder_ == null) {
                    taskProgressBuilder_ = new RepeatedFieldBuilderV3<TaskProgress, TaskProgress.Builder, TaskProgressOrBuilder>(taskProgress_, ((bitField0_ & 0x00000001) != 0), getParentForChildren(), isClean());
                    taskProgress_ = null;
                }
                return taskProgressBuilder_;
            }

            @Override
            public String getPcStatus() {
                Object ref = pcStatus_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    pcStatus_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public Builder setPcStatus(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                pcStatus_ = value;
                onChanged();
                return this;
            }

            @Override
            public ByteString
            getPcStatusBytes() {
                Object ref = pcStatus_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    pcStatus_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setPcStatusBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                pcStatus_ = value;
                onChanged();
                return this;
            }

            public Builder clearPcStatus() {

                pcStatus_ = getDefaultInstance().getPcStatus();
                onChanged();
                return this;
            }

            @Override
            public String getChannelId() {
                Object ref = channelId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    channelId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public Builder setChannelId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                channelId_ = value;
                onChanged();
                return this;
            }

            @Override
            public ByteString
            getChannelIdBytes() {
                Object ref = channelId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    channelId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setChannelIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                channelId_ = value;
                onChanged();
                return this;
            }

            public Builder clearChannelId() {

                channelId_ = getDefaultInstance().getChannelId();
                onChanged();
                return this;
            }

            @Override
            public String getDownloadStatus() {
                Object ref = downloadStatus_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    downloadStatus_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public Builder setDownloadStatus(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                downloadStatus_ = value;
                onChanged();
                return this;
            }

            @Override
            public ByteString
            getDownloadStatusBytes() {
                Object ref = downloadStatus_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    downloadStatus_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setDownloadStatusBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                downloadStatus_ = value;
                onChanged();
                return this;
            }

            public Builder clearDownloadStatus() {

                downloadStatus_ = getDefaultInstance().getDownloadStatus();
                onChanged();
                return this;
            }

            @Override
            public String getChannelsInfo() {
                Object ref = channelsInfo_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    channelsInfo_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public Builder setChannelsInfo(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                channelsInfo_ = value;
                onChanged();
                return this;
            }

            @Override
            public ByteString
            getChannelsInfoBytes() {
                Object ref = channelsInfo_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    channelsInfo_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setChannelsInfoBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                channelsInfo_ = value;
                onChanged();
                return this;
            }

            public Builder clearChannelsInfo() {

                channelsInfo_ = getDefaultInstance().getChannelsInfo();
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

}
