package com.cytadex.protobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.Any;
import com.google.protobuf.AnyOrBuilder;
import com.google.protobuf.AnyProto;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class MessageBase {
    private MessageBase() {
    }

    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_Message_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_Message_fieldAccessorTable;

    static {
        String[] descriptorData = {"\n\rmessage.proto\u001a\u0019google/protobuf/any.proto\"\u00a1\u0002\n\u0007Message\u0012!\n\u0003cmd\u0018\u0001 \u0001(\u000e2\u0014.Message.CommandType\u0012$\n\u0005state\u0018\u0002 \u0001(\u000e2\u0015.Message.MessageState\u0012\f\n\u0004type\u0018\u0003 \u0001(\u0005\u0012\u000b\n\u0003msg\u0018\u0004 \u0001(\t\u0012$\n\u0006detail\u0018\u0005 \u0001(\u000b2\u0014.google.protobuf.Any\u0012\r\n\u0005msgId\u0018\u0006 \u0001(\u0003\"-\n\u000bCommandType\u0012\n\n\u0006NORMAL\u0010\u0000\u0012\b\n\u0004PING\u0010\u0001\u0012\b\n\u0004PONG\u0010\u0002\"N\n\fMessageState\u0012\u000b\n\u0007SUCCESS\u0010\u0000\u0012\u0010\n\fINVALIDPARAM\u0010\u0001\u0012\u000e\n\nINVALIDCMD\u0010\u0002\u0012\u000f\n\u000bUNKNOWERROR\u0010\u0003B\rB\u000bMessageBaseb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner internalDescriptorAssigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                descriptor = fileDescriptor;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{AnyProto.getDescriptor()}, internalDescriptorAssigner);
        internal_static_Message_descriptor = getDescriptor().getMessageTypes().get(0);
        String[] fieldNames = {"Cmd", "State", "Type", "Msg", "Detail", "MsgId"};
        internal_static_Message_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_Message_descriptor, fieldNames);
        AnyProto.getDescriptor();
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface MessageOrBuilder extends com.google.protobuf.MessageOrBuilder {
        Message.CommandType getCmd();

        int getCmdValue();

        Any getDetail();

        AnyOrBuilder getDetailOrBuilder();

        String getMsg();

        ByteString getMsgBytes();

        long getMsgId();

        Message.MessageState getState();

        int getStateValue();

        int getType();

        boolean hasDetail();
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static final class Message extends GeneratedMessageV3 implements MessageOrBuilder {
        public static final int CMD_FIELD_NUMBER = 1;
        public static final int DETAIL_FIELD_NUMBER = 5;
        public static final int MSGID_FIELD_NUMBER = 6;
        public static final int MSG_FIELD_NUMBER = 4;
        public static final int STATE_FIELD_NUMBER = 2;
        public static final int TYPE_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0;
        private static final Message DEFAULT_INSTANCE = new Message();
        private static final Parser<Message> PARSER = new AbstractParser<Message>() {
            @Override
            public Message parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new Message(codedInputStream, extensionRegistryLite);
            }
        };
        private int cmd_;
        private int state_;
        private int type_;
        private volatile Object msg_;
        private Any detail_;
        private long msgId_;
        private byte memoizedIsInitialized;

        private Message(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private Message() {
            this.memoizedIsInitialized = -1;
            this.cmd_ = 0;
            this.state_ = 0;
            this.type_ = 0;
            this.msg_ = "";
            this.msgId_ = 0L;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private Message(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    int readTag = input.readTag();
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 8) {
                        this.cmd_ = input.readEnum();
                    } else if (readTag == 16) {
                        this.state_ = input.readEnum();
                    } else if (readTag == 24) {
                        this.type_ = input.readInt32();
                    } else if (readTag == 34) {
                        this.msg_ = input.readStringRequireUtf8();
                    } else if (readTag == 42) {
                        Any.Builder builder = this.detail_ != null ? this.detail_.toBuilder() : null;
                        Any detail = input.readMessage(Any.parser(), extensionRegistryLite);
                        this.detail_ = detail;
                        if (builder != null) {
                            builder.mergeFrom(detail);
                            this.detail_ = builder.buildPartial();
                        }
                    } else if (readTag == 48) {
                        this.msgId_ = input.readInt64();
                    } else if (!input.skipField(readTag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MessageBase.internal_static_Message_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return MessageBase.internal_static_Message_fieldAccessorTable.ensureFieldAccessorsInitialized(Message.class, Builder.class);
        }

        public int getCmdValue() {
            return this.cmd_;
        }

        public CommandType getCmd() {
            CommandType valueOf = CommandType.valueOf(this.cmd_);
            return valueOf == null ? CommandType.UNRECOGNIZED : valueOf;
        }

        public int getStateValue() {
            return this.state_;
        }

        public MessageState getState() {
            MessageState valueOf = MessageState.valueOf(this.state_);
            return valueOf == null ? MessageState.UNRECOGNIZED : valueOf;
        }

        public int getType() {
            return this.type_;
        }

        public String getMsg() {
            Object ref = this.msg_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String stringUtf8 = ((ByteString) ref).toStringUtf8();
            this.msg_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getMsgBytes() {
            Object ref = this.msg_;
            if (ref instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                this.msg_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) ref;
        }

        public boolean hasDetail() {
            return this.detail_ != null;
        }

        public Any getDetail() {
            Any any = this.detail_;
            return any == null ? Any.getDefaultInstance() : any;
        }

        public AnyOrBuilder getDetailOrBuilder() {
            return getDetail();
        }

        public long getMsgId() {
            return this.msgId_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (this.cmd_ != CommandType.NORMAL.getNumber()) {
                codedOutputStream.writeEnum(1, this.cmd_);
            }
            if (this.state_ != MessageState.SUCCESS.getNumber()) {
                codedOutputStream.writeEnum(2, this.state_);
            }
            int type = this.type_;
            if (type != 0) {
                codedOutputStream.writeInt32(3, type);
            }
            if (!getMsgBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 4, this.msg_);
            }
            if (this.detail_ != null) {
                codedOutputStream.writeMessage(5, getDetail());
            }
            long msgId = this.msgId_;
            if (msgId != 0) {
                codedOutputStream.writeInt64(6, msgId);
            }
        }

        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if (this.cmd_ != CommandType.NORMAL.getNumber()) {
                size = 0 + CodedOutputStream.computeEnumSize(1, this.cmd_);
            }
            if (this.state_ != MessageState.SUCCESS.getNumber()) {
                size += CodedOutputStream.computeEnumSize(2, this.state_);
            }
            int type = this.type_;
            if (type != 0) {
                size += CodedOutputStream.computeInt32Size(3, type);
            }
            if (!getMsgBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, this.msg_);
            }
            if (this.detail_ != null) {
                size += CodedOutputStream.computeMessageSize(5, getDetail());
            }
            long msgId = this.msgId_;
            if (msgId != 0) {
                size += CodedOutputStream.computeInt64Size(6, msgId);
            }
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Message)) {
                return super.equals(obj);
            }
            Message message = (Message) obj;
            boolean equal = true;
            if (this.cmd_ != message.cmd_ || this.state_ != message.state_ || getType() != message.getType() || !getMsg().equals(message.getMsg()) || hasDetail() != message.hasDetail()) {
                equal = false;
            }
            if (hasDetail()) {
                equal = equal && getDetail().equals(message.getDetail());
            }
            if (!equal || getMsgId() != message.getMsgId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hashCode = ((((((((((((779 + getDescriptorForType().hashCode()) * 37) + 1) * 53) + this.cmd_) * 37) + 2) * 53) + this.state_) * 37) + 3) * 53) + getType();
            int hashCode2 = ((((hashCode * 37) + 4) * 53) + getMsg().hashCode());
            if (hasDetail()) {
                hashCode2 = (((hashCode2 * 37) + 5) * 53) + getDetail().hashCode();
            }
            int hashCode3 = (((((hashCode2 * 37) + 6) * 53) + Internal.hashLong(getMsgId())) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode3;
            return hashCode3;
        }

        public static Message parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static Message parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static Message parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Message parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static Message parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static Message parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Message parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static Message parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Message parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static Message parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Message message) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(message);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public enum MessageState implements ProtocolMessageEnum {
            SUCCESS(0),
            INVALIDPARAM(1),
            INVALIDCMD(2),
            UNKNOWERROR(3),
            UNRECOGNIZED(-1);

            public static final int INVALIDCMD_VALUE = 2;
            public static final int INVALIDPARAM_VALUE = 1;
            public static final int SUCCESS_VALUE = 0;
            public static final int UNKNOWERROR_VALUE = 3;
            private static final MessageState[] VALUES = values();
            private static final Internal.EnumLiteMap<MessageState> internalValueMap = new Internal.EnumLiteMap<MessageState>() {
                @Override
                public MessageState findValueByNumber(int number) {
                    return MessageState.forNumber(number);
                }
            };
            private final int value;

            @Override
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static MessageState valueOf(int value) {
                return forNumber(value);
            }

            public static MessageState forNumber(int value) {
                if (value == 0) {
                    return SUCCESS;
                }
                if (value == 1) {
                    return INVALIDPARAM;
                }
                if (value == 2) {
                    return INVALIDCMD;
                }
                if (value != 3) {
                    return null;
                }
                return UNKNOWERROR;
            }

            public static Internal.EnumLiteMap<MessageState> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return Message.getDescriptor().getEnumTypes().get(1);
            }

            public static MessageState valueOf(Descriptors.EnumValueDescriptor enumValueDescriptor) {
                if (enumValueDescriptor.getType() != getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                } else if (enumValueDescriptor.getIndex() == -1) {
                    return UNRECOGNIZED;
                } else {
                    return VALUES[enumValueDescriptor.getIndex()];
                }
            }

            private MessageState(int value) {
                this.value = value;
            }
        }

        public enum CommandType implements ProtocolMessageEnum {
            NORMAL(0),
            PING(1),
            PONG(2),
            UNRECOGNIZED(-1);

            public static final int NORMAL_VALUE = 0;
            public static final int PING_VALUE = 1;
            public static final int PONG_VALUE = 2;
            private static final CommandType[] VALUES = values();
            private static final Internal.EnumLiteMap<CommandType> internalValueMap = new Internal.EnumLiteMap<CommandType>() {
                @Override
                public CommandType findValueByNumber(int number) {
                    return CommandType.forNumber(number);
                }
            };
            private final int value;

            @Override
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static CommandType valueOf(int value) {
                return forNumber(value);
            }

            public static CommandType forNumber(int value) {
                if (value == 0) {
                    return NORMAL;
                }
                if (value == 1) {
                    return PING;
                }
                if (value != 2) {
                    return null;
                }
                return PONG;
            }

            public static Internal.EnumLiteMap<CommandType> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return Message.getDescriptor().getEnumTypes().get(0);
            }

            public static CommandType valueOf(Descriptors.EnumValueDescriptor enumValueDescriptor) {
                if (enumValueDescriptor.getType() != getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                } else if (enumValueDescriptor.getIndex() == -1) {
                    return UNRECOGNIZED;
                } else {
                    return VALUES[enumValueDescriptor.getIndex()];
                }
            }

            private CommandType(int value) {
                this.value = value;
            }
        }

        public static Message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
            private SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> detailBuilder_;
            private Any detail_;
            private int cmd_;
            private int state_;
            private int type_;
            private Object msg_;
            private long msgId_;

            public static final Descriptors.Descriptor getDescriptor() {
                return MessageBase.internal_static_Message_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return MessageBase.internal_static_Message_fieldAccessorTable.ensureFieldAccessorsInitialized(Message.class, Builder.class);
            }

            private Builder() {
                this.cmd_ = 0;
                this.state_ = 0;
                this.msg_ = "";
                this.detail_ = null;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.cmd_ = 0;
                this.state_ = 0;
                this.msg_ = "";
                this.detail_ = null;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUse = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.cmd_ = 0;
                this.state_ = 0;
                this.type_ = 0;
                this.msg_ = "";
                if (this.detailBuilder_ == null) {
                    this.detail_ = null;
                } else {
                    this.detail_ = null;
                    this.detailBuilder_ = null;
                }
                this.msgId_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return MessageBase.internal_static_Message_descriptor;
            }

            public Message getDefaultInstanceForType() {
                return Message.getDefaultInstance();
            }

            public Message build() {
                Message buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            public Message buildPartial() {
                Message message = new Message(this);
                message.cmd_ = this.cmd_;
                message.state_ = this.state_;
                message.type_ = this.type_;
                message.msg_ = this.msg_;
                SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> singleFieldBuilderV3 = this.detailBuilder_;
                if (singleFieldBuilderV3 == null) {
                    message.detail_ = this.detail_;
                } else {
                    message.detail_ = singleFieldBuilderV3.build();
                }
                message.msgId_ = this.msgId_;
                onBuilt();
                return message;
            }

            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                return super.setField(fieldDescriptor, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object value) {
                return super.setRepeatedField(fieldDescriptor, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                return super.addRepeatedField(fieldDescriptor, value);
            }

            public Builder mergeFrom(com.google.protobuf.Message message) {
                if (message instanceof Message) {
                    return mergeFrom((Message) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(Message message) {
                if (message == Message.getDefaultInstance()) {
                    return this;
                }
                if (message.cmd_ != 0) {
                    setCmdValue(message.getCmdValue());
                }
                if (message.state_ != 0) {
                    setStateValue(message.getStateValue());
                }
                if (message.getType() != 0) {
                    setType(message.getType());
                }
                if (!message.getMsg().isEmpty()) {
                    this.msg_ = message.msg_;
                    onChanged();
                }
                if (message.hasDetail()) {
                    mergeDetail(message.getDetail());
                }
                if (message.getMsgId() != 0) {
                    setMsgId(message.getMsgId());
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Message parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was read before the failure
                    parsedMessage = (Message) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public int getCmdValue() {
                return this.cmd_;
            }

            public Builder setCmdValue(int value) {
                this.cmd_ = value;
                onChanged();
                return this;
            }

            @Override
            public CommandType getCmd() {
                CommandType valueOf = CommandType.valueOf(this.cmd_);
                return valueOf == null ? CommandType.UNRECOGNIZED : valueOf;
            }

            public Builder setCmd(CommandType commandType) {
                if (commandType == null) {
                    throw null;
                }
                this.cmd_ = commandType.getNumber();
                onChanged();
                return this;
            }

            public Builder clearCmd() {
                this.cmd_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getStateValue() {
                return this.state_;
            }

            public Builder setStateValue(int value) {
                this.state_ = value;
                onChanged();
                return this;
            }

            @Override
            public MessageState getState() {
                MessageState valueOf = MessageState.valueOf(this.state_);
                return valueOf == null ? MessageState.UNRECOGNIZED : valueOf;
            }

            public Builder setState(MessageState messageState) {
                if (messageState == null) {
                    throw null;
                }
                this.state_ = messageState.getNumber();
                onChanged();
                return this;
            }

            public Builder clearState() {
                this.state_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getType() {
                return this.type_;
            }

            public Builder setType(int value) {
                this.type_ = value;
                onChanged();
                return this;
            }

            public Builder clearType() {
                this.type_ = 0;
                onChanged();
                return this;
            }

            @Override
            public String getMsg() {
                Object ref = this.msg_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String stringUtf8 = ((ByteString) ref).toStringUtf8();
                this.msg_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getMsgBytes() {
                Object ref = this.msg_;
                if (ref instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                    this.msg_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) ref;
            }

            public Builder setMsg(String str) {
                if (str != null) {
                    this.msg_ = str;
                    onChanged();
                    return this;
                }
                throw null;
            }

            public Builder clearMsg() {
                this.msg_ = Message.getDefaultInstance().getMsg();
                onChanged();
                return this;
            }

            public Builder setMsgBytes(ByteString byteString) {
                if (byteString != null) {
                    Message.checkByteStringIsUtf8(byteString);
                    this.msg_ = byteString;
                    onChanged();
                    return this;
                }
                throw null;
            }

            @Override
            public boolean hasDetail() {
                return (this.detailBuilder_ == null && this.detail_ == null) ? false : true;
            }

            @Override
            public Any getDetail() {
                SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> singleFieldBuilderV3 = this.detailBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Any any = this.detail_;
                    return any == null ? Any.getDefaultInstance() : any;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public Builder setDetail(Any any) {
                SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> singleFieldBuilderV3 = this.detailBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (any != null) {
                        this.detail_ = any;
                        onChanged();
                    } else {
                        throw null;
                    }
                } else {
                    singleFieldBuilderV3.setMessage(any);
                }
                return this;
            }

            public Builder setDetail(Any.Builder builder) {
                SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> singleFieldBuilderV3 = this.detailBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.detail_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                return this;
            }

            public Builder mergeDetail(Any any) {
                SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> singleFieldBuilderV3 = this.detailBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Any currentDetail = this.detail_;
                    if (currentDetail != null) {
                        this.detail_ = Any.newBuilder(currentDetail).mergeFrom(any).buildPartial();
                    } else {
                        this.detail_ = any;
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(any);
                }
                return this;
            }

            public Builder clearDetail() {
                if (this.detailBuilder_ == null) {
                    this.detail_ = null;
                    onChanged();
                } else {
                    this.detail_ = null;
                    this.detailBuilder_ = null;
                }
                return this;
            }

            public Any.Builder getDetailBuilder() {
                onChanged();
                return getDetailFieldBuilder().getBuilder();
            }

            @Override
            public AnyOrBuilder getDetailOrBuilder() {
                SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> singleFieldBuilderV3 = this.detailBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                Any any = this.detail_;
                return any == null ? Any.getDefaultInstance() : any;
            }

            private SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> getDetailFieldBuilder() {
                if (this.detailBuilder_ == null) {
                    this.detailBuilder_ = new SingleFieldBuilderV3<>(getDetail(), getParentForChildren(), isClean());
                    this.detail_ = null;
                }
                return this.detailBuilder_;
            }

            @Override
            public long getMsgId() {
                return this.msgId_;
            }

            public Builder setMsgId(long value) {
                this.msgId_ = value;
                onChanged();
                return this;
            }

            public Builder clearMsgId() {
                this.msgId_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(final UnknownFieldSet unknownFieldSet) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFieldSet) {
                return this;
            }
        }

        public Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Message> parser() {
            return PARSER;
        }

        public Parser<Message> getParserForType() {
            return PARSER;
        }
    }
}
