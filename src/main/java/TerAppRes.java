/*
 * Defines two proto3 message types, TerApp and Tapp, each as an immutable message class with a
 * mutable Builder and a wire-format parser, all tied to one file descriptor that the static block
 * at the end builds once. A TerApp holds a repeated list of Tapp messages, the string field
 * effective and the int32 field keepTime; a Tapp holds the string fields name, pkgName and isPro
 * and the bytes field icon. Parsing runs from the static parseFrom overloads through each class's
 * PARSER into a private stream constructor that reads tags until the input ends. Serialization
 * goes through writeTo and getSerializedSize, which both skip fields still at their proto3
 * default. Builders collect values and buildPartial hands them to a new message, while string
 * fields are stored as either String or ByteString and converted lazily on access.
 */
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

/**
 * Outer holder with no instances: it only groups the two message types, the extension registration
 * hooks and the static descriptor state that both message classes read.
 */
public final class TerAppRes {
  private TerAppRes() {}
  /**
   * No extensions are declared for these types, so registering them with a lite registry adds
   * nothing.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // A full ExtensionRegistry is also an ExtensionRegistryLite; the cast selects the lite
    // overload so both entry points behave the same way.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by TerApp and TerApp.Builder, so code can read fields without caring
   * whether it holds a finished message or one still being built.
   */
  public interface TerAppOrBuilder extends
      // @@protoc_insertion_point(interface_extends:TerApp)
      MessageOrBuilder {

    /**
     * The list keeps elements in the order they were parsed or added.
     */
    List<Tapp>
        getTappList();
    Tapp getTapp(int index);
    int getTappCount();
    List<? extends TappOrBuilder>
        getTappOrBuilderList();
    TappOrBuilder getTappOrBuilder(
        int index);

    /**
     * getEffective and getEffectiveBytes expose the same field, as text and as its UTF-8 encoding.
     */
    String getEffective();
    ByteString
        getEffectiveBytes();

    /**
     * Returns 0 when the field was never set, because a proto3 scalar has no separate presence
     * flag.
     */
    int getKeepTime();
  }

  /**
   * Immutable message: its fields are filled only by the parsing constructor or by
   * Builder.buildPartial, so sizes and hash codes can be computed once and memoized.
   */
  public static final class TerApp extends GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:TerApp)
      TerAppOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use TerApp.newBuilder() to construct.
    private TerApp(GeneratedMessageV3.Builder<?> builder) {
      // Field values are assigned afterwards by Builder.buildPartial; this call hands the
      // builder's unknown fields to the base class.
      super(builder);
    }
    /**
     * Default state for DEFAULT_INSTANCE and the starting point of parsing: the shared empty list,
     * an empty string, and keepTime_ left at 0.
     */
    private TerApp() {
      tapp_ = Collections.emptyList();
      effective_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      // Runtime hook for creating an instance reflectively; it returns a fresh default message.
      return new TerApp();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Fields with tags this type does not declare are kept here, so they survive a parse
      // followed by a write.
      return this.unknownFields;
    }
    /**
     * Reads fields until the end of input or an end-group tag. A scalar or string seen twice on
     * the wire keeps the later value, while each occurrence of field 1 appends another Tapp.
     */
    private TerApp(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Starting from defaults means fields absent from the input keep their proto3 default
      // values.
      this();
      // Callers without extensions pass an empty registry, never null.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 0 records whether tapp_ has already been replaced by a private ArrayList; the default
      // list is the shared immutable empty list and must not be added to.
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag packs field number and wire type as (number << 3) | type, and readTag returns 0
          // at the end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is (1 << 3) | 2: field 1, length-delimited, holding one embedded Tapp per
            // occurrence, so three occurrences give a list of three.
            case 10: {
              // Creates the mutable list only on the first element, so a message with no Tapp
              // keeps the shared empty list.
              if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                tapp_ = new ArrayList<Tapp>();
                mutable_bitField0_ |= 0x00000001;
              }
              tapp_.add(
                  input.readMessage(Tapp.parser(), extensionRegistry));
              break;
            }
            // Tag 18 is field 2, length-delimited; readStringRequireUtf8 throws
            // InvalidProtocolBufferException on malformed UTF-8 rather than storing replacement
            // characters.
            case 18: {
              String s = input.readStringRequireUtf8();

              effective_ = s;
              break;
            }
            // Tag 24 is (3 << 3) | 0: field 3 as a varint, read as a signed 32-bit int.
            case 24: {

              keepTime_ = input.readInt32();
              break;
            }
            // Any other tag goes into unknownFields; parseUnknownField returns false for an
            // end-group tag, which ends this message.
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
        // The partially filled message rides along with the exception, so Builder.mergeFrom can
        // still merge what was read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O failures are wrapped in the protobuf exception type, so callers see one
        // checked exception type with the partial message attached.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so even a partial message handed out with an exception
        // has a read-only list and built unknown fields.
        if (((mutable_bitField0_ & 0x00000001) != 0)) {
          tapp_ = Collections.unmodifiableList(tapp_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // First message type of the file descriptor built in the static block of TerAppRes.
      return TerAppRes.internal_static_TerApp_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The accessor table maps descriptor fields to the getters of TerApp and Builder for
      // reflection; ensureFieldAccessorsInitialized resolves them on first use.
      return TerAppRes.internal_static_TerApp_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              TerApp.class, Builder.class);
    }

    /**
     * Field numbers match the tags read in the parsing constructor, where tag = number << 3 | wire
     * type.
     */
    public static final int TAPP_FIELD_NUMBER = 1;
    /**
     * Never null: it is the shared empty list, an unmodifiable list from parsing, or the list
     * handed over by Builder.buildPartial.
     */
    private List<Tapp> tapp_;

    @Override
    public List<Tapp> getTappList() {
      // Returned without a copy; callers must treat it as read-only.
      return tapp_;
    }

    @Override
    public List<? extends TappOrBuilder>
        getTappOrBuilderList() {
      // Tapp implements TappOrBuilder, so the same list serves as both views.
      return tapp_;
    }

    @Override
    public int getTappCount() {
      return tapp_.size();
    }

    @Override
    public Tapp getTapp(int index) {
      return tapp_.get(index);
    }

    @Override
    public TappOrBuilder getTappOrBuilder(
        int index) {
      return tapp_.get(index);
    }

    public static final int EFFECTIVE_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a UTF-8 ByteString; it is volatile so the converted form one thread
     * caches is visible to others, and either form is fine to cache because both stand for the
     * same text.
     */
    private volatile Object effective_;
    
    @Override
    public String getEffective() {
      // Reads the field once into a local, so a concurrent swap between forms cannot change the
      // branch taken halfway through.
      Object ref = effective_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        // Decodes once and caches the String, so later calls return at the fast path above.
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();

        effective_ = s;
        return s;
      }
    }
    
    @Override
    public ByteString
        getEffectiveBytes() {
      // Encodes once and caches the bytes, so writeTo and getSerializedSize, which both call this,
      // do not encode repeatedly.
      Object ref = effective_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        effective_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int KEEPTIME_FIELD_NUMBER = 3;
    private int keepTime_;
    public int getKeepTime() {
      return keepTime_;
    }

    /**
     * Memo for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      // No field is checked here, so the result is true and caching 1 makes later calls return at
      // the first test.
      memoizedIsInitialized = 1;
      return true;
    }

    
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Fields are written in field-number order, and writeMessage prefixes each Tapp with its
      // length.
      for (int i = 0; i < tapp_.size(); i++) {
        output.writeMessage(1, tapp_.get(i));
      }
      // Proto3 omits defaults: an empty string and keepTime 0 produce no bytes, so a default
      // TerApp serializes to nothing but its unknown fields.
      if (!getEffectiveBytes().isEmpty()) {
        // getEffectiveBytes has just cached the encoded form, and writeString writes either stored
        // form of effective_.
        GeneratedMessageV3.writeString(output, 2, effective_);
      }
      if (keepTime_ != 0) {
        output.writeInt32(3, keepTime_);
      }
      // Unknown fields kept from parsing are written after the known ones.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize starts at -1; the message is immutable, so the first computed size stays
      // valid.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      // Each term mirrors one write in writeTo, and they must stay in step, or the length prefix a
      // parent writes would not match the bytes that follow.
      size = 0;
      for (int i = 0; i < tapp_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, tapp_.get(i));
      }
      if (!getEffectiveBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, effective_);
      }
      if (keepTime_ != 0) {
        // For example keepTime_ = 5 costs one tag byte plus one varint byte, 2 bytes in all; a
        // negative value costs 11, because int32 is sign-extended to a 10-byte varint.
        size += CodedOutputStream
          .computeInt32Size(3, keepTime_);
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
      // An argument of any other type goes to the base class comparison.
      if (!(obj instanceof TerApp)) {
        return super.equals(obj);
      }
      TerApp other = (TerApp) obj;

      // Compares through the getters, so one side holding a ByteString and the other a String
      // still compare equal when they hold the same text.
      if (!getTappList()
          .equals(other.getTappList())) return false;
      if (!getEffective()
          .equals(other.getEffective())) return false;
      if (getKeepTime()
          != other.getKeepTime()) return false;
      // Unknown fields count too, so two messages equal in known fields but carrying different
      // unknown data are not equal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 also means not yet computed, so a hash that really is 0 is just recomputed on each call,
      // with the same result.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes in the descriptor, then each field number followed by its value; the list
      // contributes only when non-empty, while the string and int fields always contribute.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (getTappCount() > 0) {
        hash = (37 * hash) + TAPP_FIELD_NUMBER;
        hash = (53 * hash) + getTappList().hashCode();
      }
      hash = (37 * hash) + EFFECTIVE_FIELD_NUMBER;
      hash = (53 * hash) + getEffective().hashCode();
      hash = (37 * hash) + KEEPTIME_FIELD_NUMBER;
      hash = (53 * hash) + getKeepTime();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Each in-memory parseFrom overload delegates to PARSER, which parses fully, throws
     * InvalidProtocolBufferException on malformed input, and also checks isInitialized, which
     * never fails for this type.
     */
    public static TerApp parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static TerApp parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TerApp parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static TerApp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TerApp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static TerApp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream overloads read until the stream ends; parseWithIOException rethrows a wrapped I/O
     * error as its original IOException.
     */
    public static TerApp parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static TerApp parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length first and then exactly that many bytes, so several messages can be
     * read one after another from one stream; it returns null if the stream is already at its end.
     */
    public static TerApp parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static TerApp parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads from an existing CodedInputStream, which lets a caller share one stream and its limits
     * across several reads.
     */
    public static TerApp parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static TerApp parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Every new builder starts from the default instance, so all fields start at their defaults.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(TerApp prototype) {
      // Copies the prototype into a fresh builder via mergeFrom; prototype fields left at their
      // defaults change nothing.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    
    @Override
    public Builder toBuilder() {
      // The default instance needs no merge, since mergeFrom would copy nothing from it.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // A builder with a parent is used as a nested builder, and its changes are reported to that
      // parent through onChanged.
      Builder builder = new Builder(parent);
      return builder;
    }
    
    /**
     * Mutable counterpart of TerApp. The list lives either directly in tapp_ or inside
     * tappBuilder_, never both: once getTappFieldBuilder has run, tapp_ is null and the list
     * methods go through tappBuilder_.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:TerApp)
        TerAppOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return TerAppRes.internal_static_TerApp_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return TerAppRes.internal_static_TerApp_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                TerApp.class, Builder.class);
      }

      // Construct using TerApp.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // alwaysUseFieldBuilders is a runtime flag; when it is set, the nested list builder is
        // created right away instead of on first use.
        if (TerApp.alwaysUseFieldBuilders) {
          getTappFieldBuilder();
        }
      }
      
      @Override
      public Builder clear() {
        // Resets every field: the list is replaced by the shared empty list with bit 0 cleared,
        // or, in nested mode, emptied inside tappBuilder_, which drops any child builders.
        super.clear();
        if (tappBuilder_ == null) {
          tapp_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          tappBuilder_.clear();
        }
        effective_ = "";

        keepTime_ = 0;

        return this;
      }

      
      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return TerAppRes.internal_static_TerApp_descriptor;
      }

      
      @Override
      public TerApp getDefaultInstanceForType() {
        return TerApp.getDefaultInstance();
      }

      
      @Override
      public TerApp build() {
        // isInitialized never fails for this type, so build returns the same result as
        // buildPartial.
        TerApp result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      
      @Override
      public TerApp buildPartial() {
        // Hands over the current list instead of copying it: after wrapping it read-only, bit 0 is
        // cleared so the next builder change copies into a new ArrayList and the built message's
        // list never changes.
        TerApp result = new TerApp(this);
        int from_bitField0_ = bitField0_;
        if (tappBuilder_ == null) {
          if (((from_bitField0_ & 0x00000001) != 0)) {
            tapp_ = Collections.unmodifiableList(tapp_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.tapp_ = tapp_;
        } else {
          // In nested mode the field builder builds every child and returns the list of finished
          // messages.
          result.tapp_ = tappBuilder_.build();
        }
        // Shares whichever form, String or ByteString, the builder holds; both are immutable.
        result.effective_ = effective_;
        result.keepTime_ = keepTime_;
        // Marks the builder clean so that the next change is again reported through onChanged.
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
        // Takes the typed path for TerApp; any other message type goes through the
        // reflection-based merge of the base class.
        if (other instanceof TerApp) {
          return mergeFrom((TerApp)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Follows proto3 merge rules: elements of other's list are appended, and a string or int
       * replaces the current value only when other's value is not the default. For example,
       * merging effective "b" into "a" gives "b", but merging "" leaves "a".
       */
      public Builder mergeFrom(TerApp other) {
        // Merging the default instance changes nothing, so it returns at once.
        if (other == TerApp.getDefaultInstance()) return this;
        if (tappBuilder_ == null) {
          if (!other.tapp_.isEmpty()) {
            // When this builder's list is empty, other's immutable list is shared instead of
            // copied; clearing bit 0 makes a later add copy it first.
            if (tapp_.isEmpty()) {
              tapp_ = other.tapp_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureTappIsMutable();
              tapp_.addAll(other.tapp_);
            }
            onChanged();
          }
        } else {
          if (!other.tapp_.isEmpty()) {
            // An empty nested builder is dropped so the list can be shared the same way; it is
            // recreated only when alwaysUseFieldBuilders requires it.
            if (tappBuilder_.isEmpty()) {
              tappBuilder_.dispose();
              tappBuilder_ = null;
              tapp_ = other.tapp_;
              bitField0_ = (bitField0_ & ~0x00000001);
              tappBuilder_ =
                TerApp.alwaysUseFieldBuilders ?
                   getTappFieldBuilder() : null;
            } else {
              // Otherwise other's elements are appended after the existing ones.
              tappBuilder_.addAllMessages(other.tapp_);
            }
          }
        }
        if (!other.getEffective().isEmpty()) {
          // Copies the stored form directly, avoiding another decode or encode.
          effective_ = other.effective_;
          onChanged();
        }
        if (other.getKeepTime() != 0) {
          setKeepTime(other.getKeepTime());
        }
        // Unknown fields of other are merged, not replaced, so unknown data from both sides is
        // kept.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      
      @Override
      public final boolean isInitialized() {
        return true;
      }

      
      /**
       * Parses a complete message first and then merges it, so fields read from the stream follow
       * the same rules as mergeFrom(TerApp).
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        TerApp parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse error the fields read before the failure are still merged by the finally
          // block before the exception propagates; unwrapIOException rethrows the underlying
          // IOException when there is one.
          parsedMessage = (TerApp) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 0 set means tapp_ is a private ArrayList this builder may change; clear means it is
       * shared, either the empty list or another message's list, and must be copied first.
       */
      private int bitField0_;

      private List<Tapp> tapp_ =
        Collections.emptyList();
      /**
       * Copy-on-write: the first change copies the shared list, and later changes reuse that copy.
       */
      private void ensureTappIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          tapp_ = new ArrayList<Tapp>(tapp_);
          bitField0_ |= 0x00000001;
        }
      }

      /**
       * Created on demand by getTappFieldBuilder; while it is non-null it owns the list and tapp_
       * is null.
       */
      private RepeatedFieldBuilderV3<
          Tapp, Tapp.Builder, TappOrBuilder> tappBuilder_;

      @Override
      public List<Tapp> getTappList() {
        if (tappBuilder_ == null) {
          // Returns a read-only view, so callers cannot get around ensureTappIsMutable and change
          // a list another message may share.
          return Collections.unmodifiableList(tapp_);
        } else {
          return tappBuilder_.getMessageList();
        }
      }
      
      @Override
      public int getTappCount() {
        if (tappBuilder_ == null) {
          return tapp_.size();
        } else {
          return tappBuilder_.getCount();
        }
      }
      
      @Override
      public Tapp getTapp(int index) {
        if (tappBuilder_ == null) {
          return tapp_.get(index);
        } else {
          return tappBuilder_.getMessage(index);
        }
      }
      
      /**
       * Replaces the element at index; an index outside 0 to count-1 throws
       * IndexOutOfBoundsException from the list.
       */
      public Builder setTapp(
          int index, Tapp value) {
        if (tappBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTappIsMutable();
          tapp_.set(index, value);
          onChanged();
        } else {
          tappBuilder_.setMessage(index, value);
        }
        return this;
      }
      
      /**
       * The element is built at call time, so later changes to builderForValue do not reach this
       * list.
       */
      public Builder setTapp(
          int index, Tapp.Builder builderForValue) {
        if (tappBuilder_ == null) {
          ensureTappIsMutable();
          tapp_.set(index, builderForValue.build());
          onChanged();
        } else {
          tappBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      
      public Builder addTapp(Tapp value) {
        if (tappBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTappIsMutable();
          tapp_.add(value);
          onChanged();
        } else {
          tappBuilder_.addMessage(value);
        }
        return this;
      }
      
      /**
       * index may equal the current count to append at the end; a larger index throws
       * IndexOutOfBoundsException.
       */
      public Builder addTapp(
          int index, Tapp value) {
        if (tappBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTappIsMutable();
          tapp_.add(index, value);
          onChanged();
        } else {
          tappBuilder_.addMessage(index, value);
        }
        return this;
      }
      
      public Builder addTapp(
          Tapp.Builder builderForValue) {
        if (tappBuilder_ == null) {
          ensureTappIsMutable();
          tapp_.add(builderForValue.build());
          onChanged();
        } else {
          tappBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      
      public Builder addTapp(
          int index, Tapp.Builder builderForValue) {
        if (tappBuilder_ == null) {
          ensureTappIsMutable();
          tapp_.add(index, builderForValue.build());
          onChanged();
        } else {
          tappBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      
      public Builder addAllTapp(
          Iterable<? extends Tapp> values) {
        if (tappBuilder_ == null) {
          ensureTappIsMutable();
          // AbstractMessageLite.Builder.addAll throws NullPointerException when values contains a
          // null element.
          AbstractMessageLite.Builder.addAll(
              values, tapp_);
          onChanged();
        } else {
          tappBuilder_.addAllMessages(values);
        }
        return this;
      }
      
      public Builder clearTapp() {
        if (tappBuilder_ == null) {
          // Swaps in the shared empty list instead of clearing in place, since the current list
          // may be shared with a built message.
          tapp_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          tappBuilder_.clear();
        }
        return this;
      }
      
      public Builder removeTapp(int index) {
        if (tappBuilder_ == null) {
          ensureTappIsMutable();
          tapp_.remove(index);
          onChanged();
        } else {
          tappBuilder_.remove(index);
        }
        return this;
      }
      public Tapp.Builder getTappBuilder(
          int index) {
        // Switches this builder to nested mode and returns a live builder for that element; edits
        // to it appear in this builder's list and in the next build.
        return getTappFieldBuilder().getBuilder(index);
      }

      @Override
      public TappOrBuilder getTappOrBuilder(
          int index) {
        if (tappBuilder_ == null) {
          return tapp_.get(index);
        } else {
          return tappBuilder_.getMessageOrBuilder(index);
        }
      }

      @Override
      public List<? extends TappOrBuilder>
           getTappOrBuilderList() {
        if (tappBuilder_ != null) {
          return tappBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(tapp_);
        }
      }

      public Tapp.Builder addTappBuilder() {
        // Appends a default Tapp and returns its builder, so the new element can be filled in
        // place.
        return getTappFieldBuilder().addBuilder(
            Tapp.getDefaultInstance());
      }

      public Tapp.Builder addTappBuilder(
          int index) {
        return getTappFieldBuilder().addBuilder(
            index, Tapp.getDefaultInstance());
      }

      public List<Tapp.Builder>
           getTappBuilderList() {
        // Forces nested mode; the returned builders stay linked to the list they came from.
        return getTappFieldBuilder().getBuilderList();
      }

      /**
       * Hands tapp_ to the nested builder together with bit 0, which tells it whether the list is
       * its own to change or must be copied first; isClean decides whether its first change is
       * reported to this builder's parent.
       */
      private RepeatedFieldBuilderV3<Tapp, Tapp.Builder, TappOrBuilder> getTappFieldBuilder() {
        if (tappBuilder_ == null) {
          tappBuilder_ = new RepeatedFieldBuilderV3<Tapp, Tapp.Builder, TappOrBuilder>(
                  tapp_,
                  ((bitField0_ & 0x00000001) != 0),
                  getParentForChildren(),
                  isClean());
          // Clearing tapp_ ensures no code path keeps using the list the nested builder now owns.
          tapp_ = null;
        }
        return tappBuilder_;
      }

      /**
       * Same String-or-ByteString storage as the message field, starting empty.
       */
      private Object effective_ = "";

      @Override
      public String getEffective() {
        Object ref = effective_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          effective_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      @Override
      public ByteString
          getEffectiveBytes() {
        Object ref = effective_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          effective_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      
      /**
       * Stores the String as given; encoding to bytes waits until getEffectiveBytes or a build and
       * write.
       */
      public Builder setEffective(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        effective_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearEffective() {
        
        // The default instance's value is the empty string, the proto3 default.
        effective_ = getDefaultInstance().getEffective();
        onChanged();
        return this;
      }
      
      public Builder setEffectiveBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid UTF-8, so
  // the field can always be decoded by getEffective.
  checkByteStringIsUtf8(value);
        
        effective_ = value;
        onChanged();
        return this;
      }

      private int keepTime_ ;
      
      @Override
      public int getKeepTime() {
        return keepTime_;
      }
      
      /**
       * Any int is accepted, but 0 cannot be told apart from unset and is never written.
       */
      public Builder setKeepTime(int value) {
        
        keepTime_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearKeepTime() {
        
        keepTime_ = 0;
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


      // @@protoc_insertion_point(builder_scope:TerApp)
    }

    // @@protoc_insertion_point(class_scope:TerApp)
    private static final TerApp DEFAULT_INSTANCE;
    static {
      // Shared default message: newBuilder starts from it, and mergeFrom and toBuilder compare
      // against it by reference as a shortcut.
      DEFAULT_INSTANCE = new TerApp();
    }

    public static TerApp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * All parse paths end here: parsePartialFrom builds the message with the stream constructor,
     * and AbstractParser adds the completeness check and the byte, buffer and stream wrappers.
     */
    private static final Parser<TerApp>
        PARSER = new AbstractParser<TerApp>() {
      @Override
      public TerApp parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new TerApp(input, extensionRegistry);
      }
    };

    public static Parser<TerApp> parser() {
      return PARSER;
    }

    
    @Override
    public Parser<TerApp> getParserForType() {
      return PARSER;
    }

    @Override
    public TerApp getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by Tapp and Tapp.Builder.
   */
  public interface TappOrBuilder extends
      // @@protoc_insertion_point(interface_extends:Tapp)
      MessageOrBuilder {

    String getName();
    ByteString
        getNameBytes();

    /**
     * Raw bytes, not checked as UTF-8, unlike the three string fields.
     */
    ByteString
        getIcon();

    String getPkgName();
    ByteString
        getPkgNameBytes();

    String getIsPro();
    ByteString
        getIsProBytes();
  }

  /**
   * Immutable message with four scalar fields and no nested messages, so, unlike TerApp, it needs
   * no list bookkeeping.
   */
  public static final class Tapp extends GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:Tapp)
      TappOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use Tapp.newBuilder() to construct.
    private Tapp(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private Tapp() {
      // Default state: empty strings and empty bytes, which also serialize to nothing.
      name_ = "";
      icon_ = ByteString.EMPTY;
      pkgName_ = "";
      isPro_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      return new Tapp();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Same loop as the TerApp parsing constructor, without a list to track; a field seen twice
     * keeps the later value.
     */
    private Tapp(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tags 10, 26 and 34 are fields 1, 3 and 4, length-delimited, read as strings that
            // must be valid UTF-8.
            case 10: {
              String s = input.readStringRequireUtf8();

              name_ = s;
              break;
            }
            // Tag 18 is field 2, read as raw bytes without any encoding check.
            case 18: {
              icon_ = input.readBytes();
              break;
            }
            case 26: {
              String s = input.readStringRequireUtf8();

              pkgName_ = s;
              break;
            }
            case 34: {
              String s = input.readStringRequireUtf8();

              isPro_ = s;
              break;
            }
            // Unknown tags are kept; an end-group tag ends this message.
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
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs even on failure, so the partial message attached to the exception has built unknown
        // fields.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Second message type of the file descriptor.
      return TerAppRes.internal_static_Tapp_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return TerAppRes.internal_static_Tapp_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Tapp.class, Builder.class);
    }

    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Holds a String or a UTF-8 ByteString, converted lazily by the two getters below.
     */
    private volatile Object name_;
    
    @Override
    public String getName() {
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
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

    public static final int ICON_FIELD_NUMBER = 2;
    /**
     * Never null: it starts as ByteString.EMPTY, the parser always returns a value, and setIcon
     * rejects null.
     */
    private ByteString icon_;
    
    @Override
    public ByteString getIcon() {
      return icon_;
    }

    public static final int PKGNAME_FIELD_NUMBER = 3;
    /**
     * Same lazy String-or-ByteString storage as name_.
     */
    private volatile Object pkgName_;
    
    @Override
    public String getPkgName() {
      Object ref = pkgName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();

        pkgName_ = s;
        return s;
      }
    }
    
    @Override
    public ByteString
        getPkgNameBytes() {
      Object ref = pkgName_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        pkgName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ISPRO_FIELD_NUMBER = 4;
    /**
     * Same lazy String-or-ByteString storage as name_.
     */
    private volatile Object isPro_;
    
    @Override
    public String getIsPro() {
      Object ref = isPro_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();

        isPro_ = s;
        return s;
      }
    }
    
    @Override
    public ByteString
        getIsProBytes() {
      Object ref = isPro_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        isPro_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Memo for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      // No field is checked, so the result is always true.
      memoizedIsInitialized = 1;
      return true;
    }

    
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Writes fields in number order and skips any that are empty, so a Tapp with only name set
      // writes a single field.
      if (!getNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, name_);
      }
      // Empty bytes count as the default and are not written.
      if (!icon_.isEmpty()) {
        output.writeBytes(2, icon_);
      }
      if (!getPkgNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 3, pkgName_);
      }
      if (!getIsProBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 4, isPro_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      // Must match writeTo term for term; for example name "ab" alone costs one tag byte, one
      // length byte and two data bytes, 4 bytes in all.
      size = 0;
      if (!getNameBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, name_);
      }
      if (!icon_.isEmpty()) {
        size += CodedOutputStream
          .computeBytesSize(2, icon_);
      }
      if (!getPkgNameBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(3, pkgName_);
      }
      if (!getIsProBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(4, isPro_);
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
      if (!(obj instanceof Tapp)) {
        return super.equals(obj);
      }
      Tapp other = (Tapp) obj;

      // String fields are compared as decoded text, so stored form does not matter; icon is
      // compared byte for byte.
      if (!getName()
          .equals(other.getName())) return false;
      if (!getIcon()
          .equals(other.getIcon())) return false;
      if (!getPkgName()
          .equals(other.getPkgName())) return false;
      if (!getIsPro()
          .equals(other.getIsPro())) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Unlike TerApp, every field contributes its number and value, even when empty.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + NAME_FIELD_NUMBER;
      hash = (53 * hash) + getName().hashCode();
      hash = (37 * hash) + ICON_FIELD_NUMBER;
      hash = (53 * hash) + getIcon().hashCode();
      hash = (37 * hash) + PKGNAME_FIELD_NUMBER;
      hash = (53 * hash) + getPkgName().hashCode();
      hash = (37 * hash) + ISPRO_FIELD_NUMBER;
      hash = (53 * hash) + getIsPro().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * In-memory overloads delegate to PARSER, which throws InvalidProtocolBufferException on
     * malformed input.
     */
    public static Tapp parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Tapp parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Tapp parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Tapp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Tapp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Tapp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream overloads read until the stream ends and rethrow wrapped I/O errors as IOException.
     */
    public static Tapp parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Tapp parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes; returns null when the stream is
     * already at its end.
     */
    public static Tapp parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static Tapp parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Tapp parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Tapp parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // New builders start from the default instance, with every field empty.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Tapp prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    
    @Override
    public Builder toBuilder() {
      // The default instance needs no merge.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:Tapp)
        TappOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return TerAppRes.internal_static_Tapp_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return TerAppRes.internal_static_Tapp_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Tapp.class, Builder.class);
      }

      // Construct using Tapp.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Tapp has no nested message fields, so there is nothing to create eagerly.
       */
      private void maybeForceBuilderInitialization() {
        if (Tapp.alwaysUseFieldBuilders) {
        }
      }
      
      @Override
      public Builder clear() {
        // Resets every field to its proto3 default.
        super.clear();
        name_ = "";

        icon_ = ByteString.EMPTY;

        pkgName_ = "";

        isPro_ = "";

        return this;
      }

      
      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return TerAppRes.internal_static_Tapp_descriptor;
      }

      
      @Override
      public Tapp getDefaultInstanceForType() {
        return Tapp.getDefaultInstance();
      }

      
      @Override
      public Tapp build() {
        // isInitialized never fails for this type, so build returns the same result as
        // buildPartial.
        Tapp result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      
      @Override
      public Tapp buildPartial() {
        // All field values are immutable, so the result shares them with the builder without
        // copying.
        Tapp result = new Tapp(this);
        result.name_ = name_;
        result.icon_ = icon_;
        result.pkgName_ = pkgName_;
        result.isPro_ = isPro_;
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
        // Takes the typed path for Tapp; other message types use the reflection-based merge of the
        // base class.
        if (other instanceof Tapp) {
          return mergeFrom((Tapp)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * A string replaces the current value only when other's value is non-empty, so merging a
       * Tapp with only name set leaves the other fields of this builder untouched.
       */
      public Builder mergeFrom(Tapp other) {
        if (other == Tapp.getDefaultInstance()) return this;
        if (!other.getName().isEmpty()) {
          name_ = other.name_;
          onChanged();
        }
        // Replaces the current icon when other's icon is not the shared ByteString.EMPTY object.
        if (other.getIcon() != ByteString.EMPTY) {
          setIcon(other.getIcon());
        }
        if (!other.getPkgName().isEmpty()) {
          pkgName_ = other.pkgName_;
          onChanged();
        }
        if (!other.getIsPro().isEmpty()) {
          isPro_ = other.isPro_;
          onChanged();
        }
        // Unknown fields from other are added to this builder's own.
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
        // Parses a complete Tapp first and merges it, so stream input follows the same rules as
        // mergeFrom(Tapp).
        Tapp parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On error, fields read before the failure are merged by the finally block before the
          // exception propagates.
          parsedMessage = (Tapp) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Builder copy of the String-or-ByteString storage, starting empty.
       */
      private Object name_ = "";
      
      @Override
      public String getName() {
        Object ref = name_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          name_ = s;
          return s;
        } else {
          return (String) ref;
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
      
      /**
       * Stores the String as given; encoding waits until getNameBytes is called or the message is
       * written.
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
      
      public Builder clearName() {
        
        // The default instance's name is the empty string.
        name_ = getDefaultInstance().getName();
        onChanged();
        return this;
      }
      
      public Builder setNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8 with IllegalArgumentException, so getName can always
  // decode the field.
  checkByteStringIsUtf8(value);
        
        name_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts as ByteString.EMPTY; setIcon keeps it non-null.
       */
      private ByteString icon_ = ByteString.EMPTY;
      
      @Override
      public ByteString getIcon() {
        return icon_;
      }
      
      /**
       * Bytes are stored as given, with no encoding check.
       */
      public Builder setIcon(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        icon_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearIcon() {
        
        icon_ = getDefaultInstance().getIcon();
        onChanged();
        return this;
      }

      private Object pkgName_ = "";
      
      @Override
      public String getPkgName() {
        Object ref = pkgName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          pkgName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      @Override
      public ByteString
          getPkgNameBytes() {
        Object ref = pkgName_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          pkgName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      
      public Builder setPkgName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Stored as given and encoded only when getPkgNameBytes is called.
        pkgName_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearPkgName() {
        
        pkgName_ = getDefaultInstance().getPkgName();
        onChanged();
        return this;
      }
      
      public Builder setPkgNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setNameBytes.
  checkByteStringIsUtf8(value);
        
        pkgName_ = value;
        onChanged();
        return this;
      }

      private Object isPro_ = "";
      
      @Override
      public String getIsPro() {
        Object ref = isPro_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          isPro_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      @Override
      public ByteString
          getIsProBytes() {
        Object ref = isPro_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          isPro_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      
      public Builder setIsPro(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Stored as given and encoded only when getIsProBytes is called.
        isPro_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearIsPro() {
        
        isPro_ = getDefaultInstance().getIsPro();
        onChanged();
        return this;
      }
      
      public Builder setIsProBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setNameBytes.
  checkByteStringIsUtf8(value);
        
        isPro_ = value;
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


      
      // @@protoc_insertion_point(builder_scope:Tapp)
    }

    // @@protoc_insertion_point(class_scope:Tapp)
    private static final Tapp DEFAULT_INSTANCE;
    static {
      // Shared default Tapp; newBuilder starts from it, and mergeFrom and toBuilder compare
      // against it by reference.
      DEFAULT_INSTANCE = new Tapp();
    }

    public static Tapp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<Tapp>
        PARSER = new AbstractParser<Tapp>() {
      @Override
      public Tapp parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Every Tapp parse path ends in the stream constructor above.
        return new Tapp(input, extensionRegistry);
      }
    };

    public static Parser<Tapp> parser() {
      return PARSER;
    }

    
    @Override
    public Parser<Tapp> getParserForType() {
      return PARSER;
    }

    @Override
    public Tapp getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Filled once by the static block below; each message class reads its descriptor and accessor
   * table from these fields.
   */
  private static final Descriptors.Descriptor
    internal_static_TerApp_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_TerApp_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_Tapp_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_Tapp_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    // The file descriptor built from the serialized data in the static block.
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized form of the file descriptor that defines both message types; its field numbers
    // and types must agree with the tags the parsing constructors read.
    String[] descriptorData = {
      "\n\017TerAppRes.proto\"B\n\006TerApp\022\023\n\004tapp\030\001 \003(\013" +
      "2\005.Tapp\022\021\n\teffective\030\002 \001(\t\022\020\n\010keepTime\030\003" +
      " \001(\005\"B\n\004Tapp\022\014\n\004name\030\001 \001(\t\022\014\n\004icon\030\002 \001(\014\022" +
      "\017\n\007pkgName\030\003 \001(\t\022\r\n\005isPro\030\004 \001(\tB\013B\tTerApp" +
      "Resb\006proto3"
    };
    // Builds the FileDescriptor from the serialized data; the empty array means it depends on no
    // other file.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        });
    // Message types are listed in declaration order: index 0 serves TerApp and index 1 serves
    // Tapp.
    internal_static_TerApp_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names must match the accessor methods, because FieldAccessorTable finds getTapp,
    // getEffective, getKeepTime and the builder setters by reflection from them.
    internal_static_TerApp_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_TerApp_descriptor,
        new String[] { "Tapp", "Effective", "KeepTime", });
    internal_static_Tapp_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Same lookup for Tapp, whose names map to getName, getIcon, getPkgName and getIsPro and their
    // builder setters.
    internal_static_Tapp_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_Tapp_descriptor,
        new String[] { "Name", "Icon", "PkgName", "IsPro", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
