/*
 * Defines a protobuf message, FileStream, which carries one bytes field, data, with field number
 * 1, on the GeneratedMessageV3 runtime. The static block builds the file descriptor from an
 * embedded serialized descriptor. It then caches the first message type and its accessor table,
 * and all descriptor and reflection calls read those. Messages come either from PARSER, which runs
 * the tag-reading constructor, or from Builder, whose buildPartial copies data_ into a new
 * FileStream. Unknown fields are skipped while parsing and ignored by the builder.
 */
package com.cytadex.protobuf;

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

public final class FileRes {
  /**
   * Not final because the assigner callback below fills it while the descriptor is being built.
   */
  private static Descriptors.FileDescriptor descriptor;
  private static final Descriptors.Descriptor internal_static_FileStream_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_FileStream_fieldAccessorTable;

  static {
    // Serialized descriptor, split across string literals and passed to the builder unchanged.
    String[] descriptorData = {
        "\n\rFileRes.proto\"\032\n\nFileStream\022\014\n\004data\030\001 \001"
      + "(\014B\tB\007FileResb\006proto3"
    };
    // The callback stores the built root into descriptor and returns null, so no extension
    // registry is handed back.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          @Override
          public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            FileRes.descriptor = root;
            return null;
          }
        };
    // Builds with an empty dependency array; it must finish before the next line, because
    // getDescriptor reads what the callback stored.
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[]{}, assigner);
    // Index 0 is the only message type the descriptor declares.
    internal_static_FileStream_descriptor = getDescriptor().getMessageTypes().get(0);
    // "Data" is the camel-case field name that reflection binds to the getData and setData
    // accessors.
    internal_static_FileStream_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        internal_static_FileStream_descriptor,
        new String[]{"Data",});
  }

  private FileRes() {
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * Empty because the message declares no extensions; the ExtensionRegistry overload only casts
   * and forwards here.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static final class FileStream extends
      GeneratedMessageV3 implements FileStreamOrBuilder {
    /**
     * <code>bytes data = 1;</code>
     */
    public static final int DATA_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message, with data_ equal to ByteString.EMPTY; newBuilder and the merge
     * short-circuit compare against it.
     */
    private static final FileStream
        DEFAULT_INSTANCE = new FileStream();
    @SuppressWarnings("serial")
    private static final Parser<FileStream>
        PARSER = new AbstractParser<FileStream>() {
      // Every parse entry point ends here, delegating to the stream-reading constructor.
      @Override
      public FileStream parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new FileStream(input, extensionRegistry);
      }
    };
    /**
     * Memo for isInitialized: -1 means not yet computed and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    private com.google.protobuf.ByteString data_;

    private FileStream(
        com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Starts data_ as EMPTY so that a parse with no field 1 leaves an empty value rather than
     * null.
     */
    private FileStream() {
      data_ = com.google.protobuf.ByteString.EMPTY;
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      return FileRes.internal_static_FileStream_descriptor;
    }

    public static FileStream getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<FileStream> parser() {
      return PARSER;
    }

    public static FileStream parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static FileStream parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FileStream parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static FileStream parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FileStream parseFrom(
        InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static FileStream parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then parses exactly that many bytes, so several
     * messages can share one stream.
     */
    public static FileStream parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static FileStream parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static FileStream parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static FileStream parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Goes through toBuilder on the default instance, which yields a fresh Builder without merging
     * anything.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(FileStream prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      return new Builder(parent);
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Always empty, because the parsing constructor skips unknown tags without storing them.
      return UnknownFieldSet.getDefaultInstance();
    }

    private FileStream(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Runs the no-arg constructor first so that data_ starts empty.
      this();
      boolean done = false;
      try {
        while (!done) {

          // readTag returns 0 at the end of input, which ends the loop.
          int tag = input.readTag();
          if (tag == 0) {
            done = true;
            continue;
          }

          // A tag packs the field number with the wire type: (1 << 3) | 2 = 10 for field 1 as
          // length-delimited bytes. A repeated field 1 overwrites data_, so the last occurrence
          // wins.
          if ((tag == 10)) {
            data_ = input.readBytes();
            continue;
          }

          // Other tags are skipped; skipField returns false on an end-group tag, which also stops
          // parsing.
          if (!input.skipField(tag)) {
            done = true;
          }
        }
      } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
        // Attaches the partly read message so that Builder.mergeFrom can still merge what was read
        // before the error.
        throw invalidProtocolBufferException
            .setUnfinishedMessage(this);
      } catch (IOException ioException) {
        throw new InvalidProtocolBufferException(
            ioException)
            .setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      // Binds the reflection accessors to the message and builder classes on first use.
      return FileRes.internal_static_FileStream_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              FileStream.class, Builder.class);
    }

    /**
     * <code>bytes data = 1;</code>
     *
     * @return The data.
     */
    @Override
    public com.google.protobuf.ByteString getData() {
      return data_;
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      // No field is required, so the memo always settles at 1.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // An empty data field is not written, so the default message serializes to zero bytes.
      if (!data_.isEmpty()) {
        output.writeBytes(1, data_);
      }
    }

    @Override
    public int getSerializedSize() {
      // Example: for 3 bytes of data, the size is 1 tag byte + 1 length byte + 3 = 5, cached after
      // the first call.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (!data_.isEmpty()) {
        size += CodedOutputStream
            .computeBytesSize(1, data_);
      }
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      // Non-FileStream objects fall back to the superclass comparison; otherwise only data is
      // compared.
      if (!(obj instanceof FileStream)) {
        return super.equals(obj);
      }
      FileStream other = (FileStream) obj;

      if (!getData()
          .equals(other.getData())) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // A value of 0 means not yet computed; the hash mixes the descriptor, the field number, data
      // and unknownFields.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptorForType().hashCode();
      hash = (37 * hash) + DATA_FIELD_NUMBER;
      hash = (53 * hash) + getData().hashCode();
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
      // The default instance gets a blank Builder; any other instance is copied in through
      // mergeFrom.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Parser<FileStream> getParserForType() {
      return PARSER;
    }

    @Override
    public FileStream getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        FileStreamOrBuilder {
      /**
       * Builder-side copy of data, starting empty just like a message.
       */
      private ByteString data_ = ByteString.EMPTY;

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
        return FileRes.internal_static_FileStream_descriptor;
      }

      @Override
      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return FileRes.internal_static_FileStream_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                FileStream.class, FileStream.Builder.class);
      }

      private void maybeForceBuilderInitialization() {
        // Has an empty body, since a single scalar field needs no nested field builders.
        if (FileStream
            .alwaysUseFieldBuilders) {
        }
      }

      @Override
      public Builder clear() {
        super.clear();
        data_ = ByteString.EMPTY;

        return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return FileRes.internal_static_FileStream_descriptor;
      }

      @Override
      public FileStream getDefaultInstanceForType() {
        return FileStream.getDefaultInstance();
      }

      @Override
      public FileStream build() {
        // Because isInitialized returns true, build returns buildPartial's result.
        FileStream result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public FileStream buildPartial() {
        // Hands over the builder's ByteString, which is immutable, so the builder can still be
        // changed afterwards without affecting the result.
        FileStream result = new FileStream(this);
        result.data_ = data_;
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
        if (other instanceof FileStream) {
          return mergeFrom((FileStream) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(FileStream other) {
        // Merging the default instance changes nothing and skips onChanged.
        if (other == FileStream.getDefaultInstance())
          return this;
        // This is a reference check, so only the shared EMPTY instance is skipped. Any other
        // value, including a different empty ByteString, replaces data_.
        if (other.getData() != ByteString.EMPTY) {
          setData(other.getData());
        }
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
        FileStream parsedMessage = null;
        try {
          // Whether parsing succeeds or fails, the finally block merges whatever message was read.
          // On failure, the exception is then rethrown as its underlying IOException.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (FileStream) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * <code>bytes data = 1;</code>
       *
       * @return The data.
       */
      @Override
      public ByteString getData() {
        return data_;
      }

      /**
       * <code>bytes data = 1;</code>
       *
       * @param value The data to set.
       * @return This builder for chaining.
       */
      public Builder setData(ByteString value) {
        // Rejects null so that data_ always holds a ByteString.
        if (value == null) {
          throw new NullPointerException();
        }

        data_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>bytes data = 1;</code>
       *
       * @return This builder for chaining.
       */
      public Builder clearData() {
        // Resets to the default instance's value, which is EMPTY.
        data_ = getDefaultInstance().getData();
        onChanged();
        return this;
      }

      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Unknown fields are discarded rather than stored, matching the message's always-empty
        // getUnknownFields.
        return this;
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

    }
  }

  /**
   * Read-only view shared by the message and its Builder, so callers can read data from either.
   */
  public interface FileStreamOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>bytes data = 1;</code>
     *
     * @return The data.
     */
    ByteString getData();
  }
}
