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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SyncSetRes {
  private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0010SyncSetRes.proto\"+\n\u0007SyncSet\u0012\u000f\n\u0007synPlay\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007extPlay\u0018\u0002 \u0001(\tB\fB\nSyncSetResb\u0006proto3"}, new Descriptors.FileDescriptor[0]);
  private static final Descriptors.Descriptor internal_static_SyncSet_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_SyncSet_fieldAccessorTable;

  public interface SyncSetOrBuilder extends MessageOrBuilder {
    String getExtPlay();

    ByteString getExtPlayBytes();

    String getSynPlay();

    ByteString getSynPlayBytes();
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  private SyncSetRes() {
  }

  public static final class SyncSet extends GeneratedMessageV3 implements SyncSetOrBuilder {
    public static final int EXTPLAY_FIELD_NUMBER = 2;
    public static final int SYNPLAY_FIELD_NUMBER = 1;
    private static final SyncSet DEFAULT_INSTANCE = new SyncSet();
    private static final Parser<SyncSet> PARSER = new AbstractParser<SyncSet>() {
      @Override
      public SyncSet parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new SyncSet(input, extensionRegistry);
      }
    };
    private static final long serialVersionUID = 0;
    private byte memoizedIsInitialized;
    private volatile Object extPlay_;
    private volatile Object synPlay_;

    private SyncSet(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
    }

    private SyncSet() {
      this.memoizedIsInitialized = -1;
      this.synPlay_ = "";
      this.extPlay_ = "";
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new SyncSet();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private SyncSet(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      boolean done = false;
      try {
        while (!done) {
          try {
            int tag = input.readTag();
            if (tag == 0) {
              done = true;
            } else if (tag == 10) {
              this.synPlay_ = input.readStringRequireUtf8();
            } else if (tag == 18) {
              this.extPlay_ = input.readStringRequireUtf8();
            } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
              done = true;
            }
          } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
          } catch (IOException e2) {
            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
          }
        }
      } finally {
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return SyncSetRes.internal_static_SyncSet_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return SyncSetRes.internal_static_SyncSet_fieldAccessorTable.ensureFieldAccessorsInitialized(SyncSet.class, Builder.class);
    }

    @Override
    public String getSynPlay() {
      Object ref = this.synPlay_;
      if (ref instanceof String) {
        return (String) ref;
      }
      ByteString bs = ((ByteString) ref);
      String s = bs.toStringUtf8();
      this.synPlay_ = s;
      return s;
    }

    @Override
    public ByteString getSynPlayBytes() {
      Object ref = this.synPlay_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.synPlay_ = b;
        return b;
      }
      return (ByteString) ref;
    }

    @Override
    public String getExtPlay() {
      Object ref = this.extPlay_;
      if (ref instanceof String) {
        return (String) ref;
      }
      ByteString bs = ((ByteString) ref);
      String s = bs.toStringUtf8();
      this.extPlay_ = s;
      return s;
    }

    @Override
    public ByteString getExtPlayBytes() {
      Object ref = this.extPlay_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.extPlay_ = b;
        return b;
      }
      return (ByteString) ref;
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
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!getSynPlayBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, this.synPlay_);
      }
      if (!getExtPlayBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, this.extPlay_);
      }
      this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
        return size;
      }
      int size2 = 0;
      if (!getSynPlayBytes().isEmpty()) {
        size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.synPlay_);
      }
      if (!getExtPlayBytes().isEmpty()) {
        size2 += GeneratedMessageV3.computeStringSize(2, this.extPlay_);
      }
      int size3 = size2 + this.unknownFields.getSerializedSize();
      this.memoizedSize = size3;
      return size3;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof SyncSet)) {
        return super.equals(obj);
      }
      SyncSet other = (SyncSet) obj;
      return getSynPlay().equals(other.getSynPlay()) && getExtPlay().equals(other.getExtPlay()) && this.unknownFields.equals(other.unknownFields);
    }

    @Override
    public int hashCode() {
      if (this.memoizedHashCode != 0) {
        return this.memoizedHashCode;
      }
      int hash = ((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getSynPlay().hashCode()) * 37) + 2) * 53) + getExtPlay().hashCode();
      int hash2 = (hash * 29) + this.unknownFields.hashCode();
      this.memoizedHashCode = hash2;
      return hash2;
    }

    public static SyncSet parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static SyncSet parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SyncSet parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static SyncSet parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SyncSet parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static SyncSet parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SyncSet parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SyncSet parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static SyncSet parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static SyncSet parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static SyncSet parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SyncSet parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public SyncSet.Builder newBuilderForType() {
      return newBuilder();
    }

    public static SyncSet.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static SyncSet.Builder newBuilder(SyncSet prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public SyncSet.Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new SyncSet.Builder() : new SyncSet.Builder().mergeFrom(this);
    }

    @Override
    protected SyncSet.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new SyncSet.Builder(parent);
    }

    public static SyncSet getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<SyncSet> parser() {
      return PARSER;
    }

    @Override
    public Parser<SyncSet> getParserForType() {
      return PARSER;
    }

    @Override
    public SyncSet getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageV3.Builder<SyncSet.Builder> implements SyncSetOrBuilder {
      private Object extPlay_;
      private Object synPlay_;

      public static final Descriptors.Descriptor getDescriptor() {
        return SyncSetRes.internal_static_SyncSet_descriptor;
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return SyncSetRes.internal_static_SyncSet_fieldAccessorTable.ensureFieldAccessorsInitialized(SyncSet.class, Builder.class);
      }

      private Builder() {
        this.synPlay_ = "";
        this.extPlay_ = "";
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.synPlay_ = "";
        this.extPlay_ = "";
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        boolean unused = SyncSet.alwaysUseFieldBuilders;
      }

      @Override
      public SyncSet.Builder clear() {
        super.clear();
        this.synPlay_ = "";
        this.extPlay_ = "";
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return SyncSetRes.internal_static_SyncSet_descriptor;
      }

      @Override
      public SyncSet getDefaultInstanceForType() {
        return SyncSet.getDefaultInstance();
      }

      @Override
      public SyncSet build() {
        SyncSet result = buildPartial();
        if (result.isInitialized()) {
          return result;
        }
        throw newUninitializedMessageException(result);
      }

      @Override
      public SyncSet buildPartial() {
        SyncSet result = new SyncSet(this);
        result.synPlay_ = this.synPlay_;
        result.extPlay_ = this.extPlay_;
        onBuilt();
        return result;
      }

      @Override
      public SyncSet.Builder clone() {
        return super.clone();
      }

      @Override
      public SyncSet.Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }

      @Override
      public SyncSet.Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      @Override
      public SyncSet.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      @Override
      public SyncSet.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public SyncSet.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      @Override
      public SyncSet.Builder mergeFrom(Message other) {
        if (other instanceof SyncSet) {
          return mergeFrom((SyncSet) other);
        }
        super.mergeFrom(other);
        return this;
      }

      public SyncSet.Builder mergeFrom(SyncSet other) {
        if (other == SyncSet.getDefaultInstance()) {
          return this;
        }
        if (!other.getSynPlay().isEmpty()) {
          this.synPlay_ = other.synPlay_;
          onChanged();
        }
        if (!other.getExtPlay().isEmpty()) {
          this.extPlay_ = other.extPlay_;
          onChanged();
        }
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public SyncSet.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        SyncSet parsedMessage = null;
        try {
            try {
              parsedMessage = SyncSet.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
              parsedMessage = (SyncSet) e.getUnfinishedMessage();
              throw e.unwrapIOException();
            }
            return this;
        } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
        }
      }

      @Override
      public String getSynPlay() {
        Object ref = this.synPlay_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          this.synPlay_ = s;
          return s;
        }
        return (String) ref;
      }

      @Override
      public ByteString getSynPlayBytes() {
        Object ref = this.synPlay_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          this.synPlay_ = b;
          return b;
        }
        return (ByteString) ref;
      }

      public SyncSet.Builder setSynPlay(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.synPlay_ = value;
        onChanged();
        return this;
      }

      public SyncSet.Builder clearSynPlay() {
        this.synPlay_ = SyncSet.getDefaultInstance().getSynPlay();
        onChanged();
        return this;
      }

      public SyncSet.Builder setSynPlayBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        SyncSet.checkByteStringIsUtf8(value);
        this.synPlay_ = value;
        onChanged();
        return this;
      }

      @Override
      public String getExtPlay() {
        Object ref = this.extPlay_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          this.extPlay_ = s;
          return s;
        }
        return (String) ref;
      }

      @Override
      public ByteString getExtPlayBytes() {
        Object ref = this.extPlay_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          this.extPlay_ = b;
          return b;
        }
        return (ByteString) ref;
      }

      public SyncSet.Builder setExtPlay(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.extPlay_ = value;
        onChanged();
        return this;
      }

      public SyncSet.Builder clearExtPlay() {
        this.extPlay_ = SyncSet.getDefaultInstance().getExtPlay();
        onChanged();
        return this;
      }

      public SyncSet.Builder setExtPlayBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        SyncSet.checkByteStringIsUtf8(value);
        this.extPlay_ = value;
        onChanged();
        return this;
      }

      @Override
      public final SyncSet.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final SyncSet.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }
  }

  static  {
    internal_static_SyncSet_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_SyncSet_descriptor, new String[]{"SynPlay", "ExtPlay"});
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }
}
