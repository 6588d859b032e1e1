/*
 * Holds one protocol buffers message type with seventeen string fields, along with its builder,
 * its parser and the descriptor that reflection reads. Bytes come in through the static parseFrom
 * overloads, which pass them to PARSER. PARSER runs the private stream constructor, which fills
 * fields by tag and keeps any unrecognised tags in unknownFields. Output goes back through writeTo
 * and getSerializedSize, and both skip empty strings. Builder keeps its own copies of the fields
 * until buildPartial copies them into a new message. Every string field is stored either as a
 * String or as a UTF-8 ByteString, and each getter converts it and caches the result in the form
 * it was asked for.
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
import java.nio.ByteBuffer;

/**
 * Outer holder class that owns the file descriptor and the field accessor table. Both are built
 * once in the static block at the end. It also nests the message, its read-only interface and its
 * builder.
 */
public final class ElevatorPropertyRes {
  /**
   * The constructor is private, so the holder can't be created from outside and serves only as a
   * namespace for its static members.
   */
  private ElevatorPropertyRes() {}
  /**
   * ExtensionRegistry extends ExtensionRegistryLite, so this cast always succeeds and both
   * overloads share one body.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by the immutable message and its Builder, so code that only reads can
   * take either one. Each field has a String getter and a ByteString getter that return the same
   * value in two forms: decoded, or as UTF-8 bytes.
   */
  public interface ElevatorPropertyOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>string projectName = 1;</code>
     */
    String getProjectName();
    /**
     * <code>string projectName = 1;</code>
     */
    ByteString
        getProjectNameBytes();

    /**
     * <code>string rescueMobile = 2;</code>
     */
    String getRescueMobile();
    /**
     * <code>string rescueMobile = 2;</code>
     */
    ByteString
        getRescueMobileBytes();

    /**
     * <code>string maintenanceCoName = 3;</code>
     */
    String getMaintenanceCoName();
    /**
     * <code>string maintenanceCoName = 3;</code>
     */
    ByteString
        getMaintenanceCoNameBytes();

    /**
     * <code>string screenVersion = 4;</code>
     */
    String getScreenVersion();
    /**
     * <code>string screenVersion = 4;</code>
     */
    ByteString
        getScreenVersionBytes();

    /**
     * <code>string deviceNum = 5;</code>
     */
    String getDeviceNum();
    /**
     * <code>string deviceNum = 5;</code>
     */
    ByteString
        getDeviceNumBytes();

    /**
     * <code>string nextExamineDate = 6;</code>
     */
    String getNextExamineDate();
    /**
     * <code>string nextExamineDate = 6;</code>
     */
    ByteString
        getNextExamineDateBytes();

    /**
     * <code>string registrationCode = 7;</code>
     */
    String getRegistrationCode();
    /**
     * <code>string registrationCode = 7;</code>
     */
    ByteString
        getRegistrationCodeBytes();

    /**
     * <code>string nextMaintenanceDate = 8;</code>
     */
    String getNextMaintenanceDate();
    /**
     * <code>string nextMaintenanceDate = 8;</code>
     */
    ByteString
        getNextMaintenanceDateBytes();

    /**
     * <code>string examineEntities = 9;</code>
     */
    String getExamineEntities();
    /**
     * <code>string examineEntities = 9;</code>
     */
    ByteString
        getExamineEntitiesBytes();

    /**
     * <code>string lastMaintenanceDate = 10;</code>
     */
    String getLastMaintenanceDate();
    /**
     * <code>string lastMaintenanceDate = 10;</code>
     */
    ByteString
        getLastMaintenanceDateBytes();

    /**
     * <code>string propertyCoName = 11;</code>
     */
    String getPropertyCoName();
    /**
     * <code>string propertyCoName = 11;</code>
     */
    ByteString
        getPropertyCoNameBytes();

    /**
     * <code>string addressCode = 12;</code>
     */
    String getAddressCode();
    /**
     * <code>string addressCode = 12;</code>
     */
    ByteString
        getAddressCodeBytes();

    /**
     * <code>string runAllTime = 13;</code>
     */
    String getRunAllTime();
    /**
     * <code>string runAllTime = 13;</code>
     */
    ByteString
        getRunAllTimeBytes();

    /**
     * <code>string runAllLen = 14;</code>
     */
    String getRunAllLen();
    /**
     * <code>string runAllLen = 14;</code>
     */
    ByteString
        getRunAllLenBytes();

    /**
     * <code>string currentFloor = 15;</code>
     */
    String getCurrentFloor();
    /**
     * <code>string currentFloor = 15;</code>
     */
    ByteString
        getCurrentFloorBytes();

    /**
     * <code>string runAllCnt = 16;</code>
     */
    String getRunAllCnt();
    /**
     * <code>string runAllCnt = 16;</code>
     */
    ByteString
        getRunAllCntBytes();

    /**
     * <code>string elevatorDeviceId = 17;</code>
     */
    String getElevatorDeviceId();
    /**
     * <code>string elevatorDeviceId = 17;</code>
     */
    ByteString
        getElevatorDeviceIdBytes();
  }
  /**
   * Protobuf type {@code ElevatorProperty}
   */
  public  static final class ElevatorProperty extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:ElevatorProperty)
      ElevatorPropertyOrBuilder {
  /**
   * Setting the id to 0L explicitly stops the JVM from computing one from the class structure,
   * which would change every time a member changed.
   */
  private static final long serialVersionUID = 0L;
    // Use ElevatorProperty.newBuilder() to construct.
    private ElevatorProperty(GeneratedMessageV3.Builder<?> builder) {
      // Only Builder.buildPartial calls this constructor. Its field values are assigned
      // afterwards, one by one, in buildPartial.
      super(builder);
    }
    /**
     * Every field starts as the empty string, the proto3 default. A fresh instance, including
     * DEFAULT_INSTANCE, therefore never holds null, and the getters can cast without a null check.
     */
    private ElevatorProperty() {
      projectName_ = "";
      rescueMobile_ = "";
      maintenanceCoName_ = "";
      screenVersion_ = "";
      deviceNum_ = "";
      nextExamineDate_ = "";
      registrationCode_ = "";
      nextMaintenanceDate_ = "";
      examineEntities_ = "";
      lastMaintenanceDate_ = "";
      propertyCoName_ = "";
      addressCode_ = "";
      runAllTime_ = "";
      runAllLen_ = "";
      currentFloor_ = "";
      runAllCnt_ = "";
      elevatorDeviceId_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      // Returns a new message with all fields at their empty default. The marker parameter is not
      // read.
      return new ElevatorProperty();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // These are the tags the parser did not recognise. writeTo writes them back after the known
      // fields, so they survive a parse-then-write round trip.
      return this.unknownFields;
    }
    /**
     * Parses a single message from the stream. PARSER.parsePartialFrom is its only caller. It
     * starts from this(), so any field missing from the input keeps its empty default.
     */
    private ElevatorProperty(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // Rejects a null registry before any input is read. parseUnknownField in the default case
      // receives this registry.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Unknown fields are collected locally. The finally block builds them into the message, so a
      // parse that fails partway still leaves a complete set behind.
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of input, and case 0 turns that into the loop exit.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // A tag is the field number times 8 plus the wire type, and strings use wire type 2.
            // So field 1 gives 1*8+2 = 10, field 2 gives 18, and so on in steps of 8.
            case 10: {
              // Throws InvalidProtocolBufferException if the bytes are not valid UTF-8. The catch
              // below then attaches the partly filled message to that exception.
              String s = input.readStringRequireUtf8();

              // A repeated tag overwrites the earlier value, so when a field appears twice in the
              // input, the last occurrence wins.
              projectName_ = s;
              break;
            }
            case 18: {
              String s = input.readStringRequireUtf8();

              rescueMobile_ = s;
              break;
            }
            case 26: {
              String s = input.readStringRequireUtf8();

              maintenanceCoName_ = s;
              break;
            }
            case 34: {
              String s = input.readStringRequireUtf8();

              screenVersion_ = s;
              break;
            }
            case 42: {
              String s = input.readStringRequireUtf8();

              deviceNum_ = s;
              break;
            }
            case 50: {
              String s = input.readStringRequireUtf8();

              nextExamineDate_ = s;
              break;
            }
            case 58: {
              String s = input.readStringRequireUtf8();

              registrationCode_ = s;
              break;
            }
            case 66: {
              String s = input.readStringRequireUtf8();

              nextMaintenanceDate_ = s;
              break;
            }
            case 74: {
              String s = input.readStringRequireUtf8();

              examineEntities_ = s;
              break;
            }
            case 82: {
              String s = input.readStringRequireUtf8();

              lastMaintenanceDate_ = s;
              break;
            }
            case 90: {
              String s = input.readStringRequireUtf8();

              propertyCoName_ = s;
              break;
            }
            case 98: {
              String s = input.readStringRequireUtf8();

              addressCode_ = s;
              break;
            }
            case 106: {
              String s = input.readStringRequireUtf8();

              runAllTime_ = s;
              break;
            }
            case 114: {
              String s = input.readStringRequireUtf8();

              runAllLen_ = s;
              break;
            }
            case 122: {
              String s = input.readStringRequireUtf8();

              currentFloor_ = s;
              break;
            }
            // Field 16 gives 16*8+2 = 130. Above 127 a tag takes two varint bytes, but readTag
            // returns the decoded int, so the switch still compares plain numbers.
            case 130: {
              String s = input.readStringRequireUtf8();

              runAllCnt_ = s;
              break;
            }
            // Field 17 gives 17*8+2 = 138, the highest tag this message knows.
            case 138: {
              String s = input.readStringRequireUtf8();

              elevatorDeviceId_ = s;
              break;
            }
            // Any other tag lands here, including a known field number sent with a different wire
            // type, such as field 1 as a varint (tag 8). It is stored as unknown rather than read
            // into the field. A false return ends the loop just as tag 0 does.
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
        // Attaching this lets a caller recover the fields read before the failure through
        // getUnfinishedMessage, which Builder.mergeFrom does.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O errors are wrapped, so callers see a single exception type, and it still
        // carries the partial message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so unknownFields is set even on a message that is
        // handed back through setUnfinishedMessage.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Returns the descriptor built in the outer static block. hashCode mixes this descriptor's
      // hash into every message hash.
      return ElevatorPropertyRes.internal_static_ElevatorProperty_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the table's names to the getters of this class and
      // of Builder on the first call. Later calls reuse the same table.
      return ElevatorPropertyRes.internal_static_ElevatorProperty_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ElevatorProperty.class, Builder.class);
    }

    /**
     * The parser's case 10 and writeString's first argument use this same number. hashCode also
     * mixes the constant in before the field's value.
     */
    public static final int PROJECTNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. The getters swap in whichever form was asked for
     * last, and volatile makes the new reference visible to other threads reading the same
     * message.
     */
    private volatile Object projectName_;
    /**
     * <code>string projectName = 1;</code>
     */
    @Override
    public String getProjectName() {
      // The field is read once into a local, so the type check and the cast see the same reference
      // even if another thread swaps the cached form meanwhile.
      Object ref = projectName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        // Both the parser and the Builder's bytes setter check UTF-8 before a ByteString gets
        // here, so this decode is lossless.
        String s = bs.toStringUtf8();
        // Storing the String back means later calls take the instanceof fast path without decoding
        // again.
        projectName_ = s;
        return s;
      }
    }
    /**
     * <code>string projectName = 1;</code>
     */
    @Override
    public ByteString
        getProjectNameBytes() {
      Object ref = projectName_;
      if (ref instanceof String) {
        // The encoded bytes are cached, so the repeated empty checks in writeTo and
        // getSerializedSize don't re-encode the String on each call.
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        projectName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 2 gives tag 2*8+2 = 18, the case label that fills rescueMobile_ when parsing.
     */
    public static final int RESCUEMOBILE_FIELD_NUMBER = 2;
    /**
     * The parser fills this with a String. buildPartial may instead hand over a ByteString from
     * the Builder.
     */
    private volatile Object rescueMobile_;
    /**
     * <code>string rescueMobile = 2;</code>
     */
    @Override
    public String getRescueMobile() {
      Object ref = rescueMobile_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // The decoded String replaces the ByteString, so a later getRescueMobileBytes call encodes
        // again rather than reusing the old bytes. Alternating between the two getters repeats the
        // conversion each time.
        rescueMobile_ = s;
        return s;
      }
    }
    /**
     * <code>string rescueMobile = 2;</code>
     */
    @Override
    public ByteString
        getRescueMobileBytes() {
      Object ref = rescueMobile_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        // Caches the encoding for writeTo, which needs the bytes to test for emptiness and then
        // writes them.
        rescueMobile_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 3 gives tag 3*8+2 = 26.
     */
    public static final int MAINTENANCECONAME_FIELD_NUMBER = 3;
    private volatile Object maintenanceCoName_;
    /**
     * <code>string maintenanceCoName = 3;</code>
     */
    @Override
    public String getMaintenanceCoName() {
      Object ref = maintenanceCoName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // Same lazy decode-and-cache as getProjectName. The field keeps whichever form was
        // requested last.
        maintenanceCoName_ = s;
        return s;
      }
    }
    /**
     * <code>string maintenanceCoName = 3;</code>
     */
    @Override
    public ByteString
        getMaintenanceCoNameBytes() {
      Object ref = maintenanceCoName_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        maintenanceCoName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 4 gives tag 4*8+2 = 34.
     */
    public static final int SCREENVERSION_FIELD_NUMBER = 4;
    private volatile Object screenVersion_;
    /**
     * <code>string screenVersion = 4;</code>
     */
    @Override
    public String getScreenVersion() {
      Object ref = screenVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // The decoded value replaces the cached bytes. equals and hashCode both go through this
        // getter, so comparing a message decodes every field once.
        screenVersion_ = s;
        return s;
      }
    }
    /**
     * <code>string screenVersion = 4;</code>
     */
    @Override
    public ByteString
        getScreenVersionBytes() {
      Object ref = screenVersion_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        screenVersion_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 5 gives tag 5*8+2 = 42.
     */
    public static final int DEVICENUM_FIELD_NUMBER = 5;
    private volatile Object deviceNum_;
    /**
     * <code>string deviceNum = 5;</code>
     */
    @Override
    public String getDeviceNum() {
      Object ref = deviceNum_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        deviceNum_ = s;
        return s;
      }
    }
    /**
     * <code>string deviceNum = 5;</code>
     */
    @Override
    public ByteString
        getDeviceNumBytes() {
      Object ref = deviceNum_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        // An empty String encodes to an empty ByteString, which the empty checks in writeTo and
        // getSerializedSize use to skip this field.
        deviceNum_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 6 gives tag 6*8+2 = 50. The value is an opaque string; nothing here parses it as a
     * date.
     */
    public static final int NEXTEXAMINEDATE_FIELD_NUMBER = 6;
    private volatile Object nextExamineDate_;
    /**
     * <code>string nextExamineDate = 6;</code>
     */
    @Override
    public String getNextExamineDate() {
      Object ref = nextExamineDate_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        nextExamineDate_ = s;
        return s;
      }
    }
    /**
     * <code>string nextExamineDate = 6;</code>
     */
    @Override
    public ByteString
        getNextExamineDateBytes() {
      Object ref = nextExamineDate_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        nextExamineDate_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 7 gives tag 7*8+2 = 58.
     */
    public static final int REGISTRATIONCODE_FIELD_NUMBER = 7;
    private volatile Object registrationCode_;
    /**
     * <code>string registrationCode = 7;</code>
     */
    @Override
    public String getRegistrationCode() {
      Object ref = registrationCode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        registrationCode_ = s;
        return s;
      }
    }
    /**
     * <code>string registrationCode = 7;</code>
     */
    @Override
    public ByteString
        getRegistrationCodeBytes() {
      Object ref = registrationCode_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        registrationCode_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 8 gives tag 8*8+2 = 66. Like field 6, it is stored and compared only as text.
     */
    public static final int NEXTMAINTENANCEDATE_FIELD_NUMBER = 8;
    private volatile Object nextMaintenanceDate_;
    /**
     * <code>string nextMaintenanceDate = 8;</code>
     */
    @Override
    public String getNextMaintenanceDate() {
      Object ref = nextMaintenanceDate_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        nextMaintenanceDate_ = s;
        return s;
      }
    }
    /**
     * <code>string nextMaintenanceDate = 8;</code>
     */
    @Override
    public ByteString
        getNextMaintenanceDateBytes() {
      Object ref = nextMaintenanceDate_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        nextMaintenanceDate_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 9 gives tag 9*8+2 = 74.
     */
    public static final int EXAMINEENTITIES_FIELD_NUMBER = 9;
    private volatile Object examineEntities_;
    /**
     * <code>string examineEntities = 9;</code>
     */
    @Override
    public String getExamineEntities() {
      Object ref = examineEntities_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        examineEntities_ = s;
        return s;
      }
    }
    /**
     * <code>string examineEntities = 9;</code>
     */
    @Override
    public ByteString
        getExamineEntitiesBytes() {
      Object ref = examineEntities_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        examineEntities_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 10 gives tag 10*8+2 = 82, the first field number with two digits; the tag still fits
     * in one byte.
     */
    public static final int LASTMAINTENANCEDATE_FIELD_NUMBER = 10;
    private volatile Object lastMaintenanceDate_;
    /**
     * <code>string lastMaintenanceDate = 10;</code>
     */
    @Override
    public String getLastMaintenanceDate() {
      Object ref = lastMaintenanceDate_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        lastMaintenanceDate_ = s;
        return s;
      }
    }
    /**
     * <code>string lastMaintenanceDate = 10;</code>
     */
    @Override
    public ByteString
        getLastMaintenanceDateBytes() {
      Object ref = lastMaintenanceDate_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        lastMaintenanceDate_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 11 gives tag 11*8+2 = 90.
     */
    public static final int PROPERTYCONAME_FIELD_NUMBER = 11;
    private volatile Object propertyCoName_;
    /**
     * <code>string propertyCoName = 11;</code>
     */
    @Override
    public String getPropertyCoName() {
      Object ref = propertyCoName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        propertyCoName_ = s;
        return s;
      }
    }
    /**
     * <code>string propertyCoName = 11;</code>
     */
    @Override
    public ByteString
        getPropertyCoNameBytes() {
      Object ref = propertyCoName_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        propertyCoName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 12 gives tag 12*8+2 = 98.
     */
    public static final int ADDRESSCODE_FIELD_NUMBER = 12;
    private volatile Object addressCode_;
    /**
     * <code>string addressCode = 12;</code>
     */
    @Override
    public String getAddressCode() {
      Object ref = addressCode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        addressCode_ = s;
        return s;
      }
    }
    /**
     * <code>string addressCode = 12;</code>
     */
    @Override
    public ByteString
        getAddressCodeBytes() {
      Object ref = addressCode_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        addressCode_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 13 gives tag 13*8+2 = 106. It is a string even though the name suggests a quantity, so
     * no numeric checks apply.
     */
    public static final int RUNALLTIME_FIELD_NUMBER = 13;
    private volatile Object runAllTime_;
    /**
     * <code>string runAllTime = 13;</code>
     */
    @Override
    public String getRunAllTime() {
      Object ref = runAllTime_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        runAllTime_ = s;
        return s;
      }
    }
    /**
     * <code>string runAllTime = 13;</code>
     */
    @Override
    public ByteString
        getRunAllTimeBytes() {
      Object ref = runAllTime_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        runAllTime_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 14 gives tag 14*8+2 = 114.
     */
    public static final int RUNALLLEN_FIELD_NUMBER = 14;
    private volatile Object runAllLen_;
    /**
     * <code>string runAllLen = 14;</code>
     */
    @Override
    public String getRunAllLen() {
      Object ref = runAllLen_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        runAllLen_ = s;
        return s;
      }
    }
    /**
     * <code>string runAllLen = 14;</code>
     */
    @Override
    public ByteString
        getRunAllLenBytes() {
      Object ref = runAllLen_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        runAllLen_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 15 gives tag 15*8+2 = 122, the largest tag that still fits in a single varint byte.
     */
    public static final int CURRENTFLOOR_FIELD_NUMBER = 15;
    private volatile Object currentFloor_;
    /**
     * <code>string currentFloor = 15;</code>
     */
    @Override
    public String getCurrentFloor() {
      Object ref = currentFloor_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        currentFloor_ = s;
        return s;
      }
    }
    /**
     * <code>string currentFloor = 15;</code>
     */
    @Override
    public ByteString
        getCurrentFloorBytes() {
      Object ref = currentFloor_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        currentFloor_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 16 gives tag 16*8+2 = 130, which needs two bytes on the wire, so computeStringSize
     * counts 2 bytes of tag for this field.
     */
    public static final int RUNALLCNT_FIELD_NUMBER = 16;
    private volatile Object runAllCnt_;
    /**
     * <code>string runAllCnt = 16;</code>
     */
    @Override
    public String getRunAllCnt() {
      Object ref = runAllCnt_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        runAllCnt_ = s;
        return s;
      }
    }
    /**
     * <code>string runAllCnt = 16;</code>
     */
    @Override
    public ByteString
        getRunAllCntBytes() {
      Object ref = runAllCnt_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        runAllCnt_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 17 gives tag 17*8+2 = 138, also a two-byte tag.
     */
    public static final int ELEVATORDEVICEID_FIELD_NUMBER = 17;
    private volatile Object elevatorDeviceId_;
    /**
     * <code>string elevatorDeviceId = 17;</code>
     */
    @Override
    public String getElevatorDeviceId() {
      Object ref = elevatorDeviceId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        elevatorDeviceId_ = s;
        return s;
      }
    }
    /**
     * <code>string elevatorDeviceId = 17;</code>
     */
    @Override
    public ByteString
        getElevatorDeviceIdBytes() {
      Object ref = elevatorDeviceId_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        elevatorDeviceId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Cache of isInitialized: -1 means not yet checked, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // With no required fields, nothing can be missing, so the first call records 1 and later
      // calls return true straight from the cache.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in ascending field-number order and skips any whose UTF-8 form is empty,
     * because proto3 treats an empty string as absent. A message with every field empty and no
     * unknown fields writes zero bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // The bytes getter is used for the empty test because it also caches the encoding in
      // projectName_. writeString then finds a ByteString there and writes it without encoding
      // again.
      if (!getProjectNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, projectName_);
      }
      if (!getRescueMobileBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, rescueMobile_);
      }
      if (!getMaintenanceCoNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 3, maintenanceCoName_);
      }
      if (!getScreenVersionBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 4, screenVersion_);
      }
      if (!getDeviceNumBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 5, deviceNum_);
      }
      if (!getNextExamineDateBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 6, nextExamineDate_);
      }
      if (!getRegistrationCodeBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 7, registrationCode_);
      }
      if (!getNextMaintenanceDateBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 8, nextMaintenanceDate_);
      }
      if (!getExamineEntitiesBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 9, examineEntities_);
      }
      if (!getLastMaintenanceDateBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 10, lastMaintenanceDate_);
      }
      if (!getPropertyCoNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 11, propertyCoName_);
      }
      if (!getAddressCodeBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 12, addressCode_);
      }
      if (!getRunAllTimeBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 13, runAllTime_);
      }
      if (!getRunAllLenBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 14, runAllLen_);
      }
      if (!getCurrentFloorBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 15, currentFloor_);
      }
      if (!getRunAllCntBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 16, runAllCnt_);
      }
      if (!getElevatorDeviceIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 17, elevatorDeviceId_);
      }
      // Unknown fields come after the known ones, so bytes this class did not understand are
      // passed on unchanged.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize is -1 until the first call. The cached value stays valid because a built
      // message's field values never change; only their cached form does.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!getProjectNameBytes().isEmpty()) {
        // computeStringSize counts the tag, the length varint and the bytes. For example,
        // projectName "abc" costs 1 + 1 + 3 = 5 bytes.
        size += GeneratedMessageV3.computeStringSize(1, projectName_);
      }
      if (!getRescueMobileBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, rescueMobile_);
      }
      if (!getMaintenanceCoNameBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(3, maintenanceCoName_);
      }
      if (!getScreenVersionBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(4, screenVersion_);
      }
      if (!getDeviceNumBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(5, deviceNum_);
      }
      if (!getNextExamineDateBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(6, nextExamineDate_);
      }
      if (!getRegistrationCodeBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(7, registrationCode_);
      }
      if (!getNextMaintenanceDateBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(8, nextMaintenanceDate_);
      }
      if (!getExamineEntitiesBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(9, examineEntities_);
      }
      if (!getLastMaintenanceDateBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(10, lastMaintenanceDate_);
      }
      if (!getPropertyCoNameBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(11, propertyCoName_);
      }
      if (!getAddressCodeBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(12, addressCode_);
      }
      if (!getRunAllTimeBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(13, runAllTime_);
      }
      if (!getRunAllLenBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(14, runAllLen_);
      }
      if (!getCurrentFloorBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(15, currentFloor_);
      }
      if (!getRunAllCntBytes().isEmpty()) {
        // Fields 16 and 17 carry two-byte tags, so runAllCnt "7" costs 2 + 1 + 1 = 4 bytes.
        size += GeneratedMessageV3.computeStringSize(16, runAllCnt_);
      }
      if (!getElevatorDeviceIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(17, elevatorDeviceId_);
      }
      // Adds the size of the unknown fields that writeTo appends last, so this total matches what
      // writeTo emits.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Compares fields in turn as decoded Strings, so two messages are equal whether a field is
      // cached as a String or a ByteString. The unknown fields must match too.
      if (obj == this) {
       return true;
      }
      // Anything that is not an ElevatorProperty is left to the base class to decide.
      if (!(obj instanceof ElevatorProperty)) {
        return super.equals(obj);
      }
      ElevatorProperty other = (ElevatorProperty) obj;

      if (!getProjectName()
          .equals(other.getProjectName())) return false;
      if (!getRescueMobile()
          .equals(other.getRescueMobile())) return false;
      if (!getMaintenanceCoName()
          .equals(other.getMaintenanceCoName())) return false;
      if (!getScreenVersion()
          .equals(other.getScreenVersion())) return false;
      if (!getDeviceNum()
          .equals(other.getDeviceNum())) return false;
      if (!getNextExamineDate()
          .equals(other.getNextExamineDate())) return false;
      if (!getRegistrationCode()
          .equals(other.getRegistrationCode())) return false;
      if (!getNextMaintenanceDate()
          .equals(other.getNextMaintenanceDate())) return false;
      if (!getExamineEntities()
          .equals(other.getExamineEntities())) return false;
      if (!getLastMaintenanceDate()
          .equals(other.getLastMaintenanceDate())) return false;
      if (!getPropertyCoName()
          .equals(other.getPropertyCoName())) return false;
      if (!getAddressCode()
          .equals(other.getAddressCode())) return false;
      if (!getRunAllTime()
          .equals(other.getRunAllTime())) return false;
      if (!getRunAllLen()
          .equals(other.getRunAllLen())) return false;
      if (!getCurrentFloor()
          .equals(other.getCurrentFloor())) return false;
      if (!getRunAllCnt()
          .equals(other.getRunAllCnt())) return false;
      if (!getElevatorDeviceId()
          .equals(other.getElevatorDeviceId())) return false;
      // Two messages with the same known fields still differ if they carried different
      // unrecognised tags.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // The hash is cached in memoizedHashCode, and 0 means not yet computed. A hash that comes
      // out as 0 is recomputed on each call, but it is the same value every time.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes in the descriptor, then each field number followed by that field's String hash,
      // using the same multipliers for every field. Messages that equals treats as equal therefore
      // get equal hashes.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + PROJECTNAME_FIELD_NUMBER;
      hash = (53 * hash) + getProjectName().hashCode();
      hash = (37 * hash) + RESCUEMOBILE_FIELD_NUMBER;
      hash = (53 * hash) + getRescueMobile().hashCode();
      hash = (37 * hash) + MAINTENANCECONAME_FIELD_NUMBER;
      hash = (53 * hash) + getMaintenanceCoName().hashCode();
      hash = (37 * hash) + SCREENVERSION_FIELD_NUMBER;
      hash = (53 * hash) + getScreenVersion().hashCode();
      hash = (37 * hash) + DEVICENUM_FIELD_NUMBER;
      hash = (53 * hash) + getDeviceNum().hashCode();
      hash = (37 * hash) + NEXTEXAMINEDATE_FIELD_NUMBER;
      hash = (53 * hash) + getNextExamineDate().hashCode();
      hash = (37 * hash) + REGISTRATIONCODE_FIELD_NUMBER;
      hash = (53 * hash) + getRegistrationCode().hashCode();
      hash = (37 * hash) + NEXTMAINTENANCEDATE_FIELD_NUMBER;
      hash = (53 * hash) + getNextMaintenanceDate().hashCode();
      hash = (37 * hash) + EXAMINEENTITIES_FIELD_NUMBER;
      hash = (53 * hash) + getExamineEntities().hashCode();
      hash = (37 * hash) + LASTMAINTENANCEDATE_FIELD_NUMBER;
      hash = (53 * hash) + getLastMaintenanceDate().hashCode();
      hash = (37 * hash) + PROPERTYCONAME_FIELD_NUMBER;
      hash = (53 * hash) + getPropertyCoName().hashCode();
      hash = (37 * hash) + ADDRESSCODE_FIELD_NUMBER;
      hash = (53 * hash) + getAddressCode().hashCode();
      hash = (37 * hash) + RUNALLTIME_FIELD_NUMBER;
      hash = (53 * hash) + getRunAllTime().hashCode();
      hash = (37 * hash) + RUNALLLEN_FIELD_NUMBER;
      hash = (53 * hash) + getRunAllLen().hashCode();
      hash = (37 * hash) + CURRENTFLOOR_FIELD_NUMBER;
      hash = (53 * hash) + getCurrentFloor().hashCode();
      hash = (37 * hash) + RUNALLCNT_FIELD_NUMBER;
      hash = (53 * hash) + getRunAllCnt().hashCode();
      hash = (37 * hash) + ELEVATORDEVICEID_FIELD_NUMBER;
      hash = (53 * hash) + getElevatorDeviceId().hashCode();
      // Unknown fields go in last, matching the final check in equals.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static ElevatorProperty parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Every parseFrom overload hands its input to PARSER, which ends in the private stream
      // constructor. The overloads that take a registry pass it through to parseUnknownField.
      return PARSER.parseFrom(data);
    }
    public static ElevatorProperty parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ElevatorProperty parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ElevatorProperty parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ElevatorProperty parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ElevatorProperty parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ElevatorProperty parseFrom(InputStream input)
        throws IOException {
      // parseWithIOException lets stream read errors surface as IOException instead of being
      // wrapped in a parse exception.
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static ElevatorProperty parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static ElevatorProperty parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads a varint length prefix and then exactly that many bytes. This lets several messages
      // be read one after another from the same stream, whereas parseFrom reads to the end of the
      // input.
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static ElevatorProperty parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ElevatorProperty parseFrom(
        CodedInputStream input)
        throws IOException {
      // For a stream the caller already holds. The parse stops at end of input, and no length
      // prefix is expected.
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static ElevatorProperty parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // DEFAULT_INSTANCE takes the first branch of toBuilder, so this gives an empty Builder
      // without any merge.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ElevatorProperty prototype) {
      // Starts empty and merges prototype, which copies only its non-empty fields and its unknown
      // fields.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The merge is skipped for the default instance, since mergeFrom would return at once for it
      // anyway.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // Builds a Builder tied to a parent, whose onChanged calls report edits upward. This message
      // has no message-typed fields of its own.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code ElevatorProperty}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:ElevatorProperty)
        ElevatorPropertyOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        // Same descriptor the message class returns, so reflection sees one type from both sides.
        return ElevatorPropertyRes.internal_static_ElevatorProperty_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ElevatorPropertyRes.internal_static_ElevatorProperty_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ElevatorProperty.class, Builder.class);
      }

      // Construct using ElevatorProperty.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        // Registers the parent, so onChanged calls in the setters can notify it.
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        // The base class clears the unknown fields first. Then each field is reset to the empty
        // string, leaving the builder equal to a new one.
        super.clear();
        projectName_ = "";

        rescueMobile_ = "";

        maintenanceCoName_ = "";

        screenVersion_ = "";

        deviceNum_ = "";

        nextExamineDate_ = "";

        registrationCode_ = "";

        nextMaintenanceDate_ = "";

        examineEntities_ = "";

        lastMaintenanceDate_ = "";

        propertyCoName_ = "";

        addressCode_ = "";

        runAllTime_ = "";

        runAllLen_ = "";

        currentFloor_ = "";

        runAllCnt_ = "";

        elevatorDeviceId_ = "";

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return ElevatorPropertyRes.internal_static_ElevatorProperty_descriptor;
      }

      @Override
      public ElevatorProperty getDefaultInstanceForType() {
        // The default instance is the shared DEFAULT_INSTANCE, with every field empty.
        return ElevatorProperty.getDefaultInstance();
      }

      @Override
      public ElevatorProperty build() {
        // This message has no required fields and isInitialized returns true, so build ends up
        // with the same result as buildPartial.
        ElevatorProperty result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public ElevatorProperty buildPartial() {
        // Copies the stored references as they are, String or ByteString, so building does no
        // encoding or decoding. The new message converts on demand later.
        ElevatorProperty result = new ElevatorProperty(this);
        result.projectName_ = projectName_;
        result.rescueMobile_ = rescueMobile_;
        result.maintenanceCoName_ = maintenanceCoName_;
        result.screenVersion_ = screenVersion_;
        result.deviceNum_ = deviceNum_;
        result.nextExamineDate_ = nextExamineDate_;
        result.registrationCode_ = registrationCode_;
        result.nextMaintenanceDate_ = nextMaintenanceDate_;
        result.examineEntities_ = examineEntities_;
        result.lastMaintenanceDate_ = lastMaintenanceDate_;
        result.propertyCoName_ = propertyCoName_;
        result.addressCode_ = addressCode_;
        result.runAllTime_ = runAllTime_;
        result.runAllLen_ = runAllLen_;
        result.currentFloor_ = currentFloor_;
        result.runAllCnt_ = runAllCnt_;
        result.elevatorDeviceId_ = elevatorDeviceId_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        // This override and the ones after it only call the base builder. They narrow the return
        // type to Builder so calls can chain.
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
        // Typed fast path when other is this message type. Any other message goes through the base
        // class's merge by descriptor.
        if (other instanceof ElevatorProperty) {
          return mergeFrom((ElevatorProperty)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Copies only non-empty fields, so an empty string in other never erases a value already set
       * here. For example, merging {projectName: "", deviceNum: "7"} into a builder holding
       * projectName "A" keeps "A" and sets deviceNum to "7".
       */
      public Builder mergeFrom(ElevatorProperty other) {
        // Identity check against the shared default. All its fields are empty, so merging it would
        // change nothing.
        if (other == ElevatorProperty.getDefaultInstance()) return this;
        if (!other.getProjectName().isEmpty()) {
          // Copies the raw reference, in whichever form other has cached, rather than the decoded
          // String.
          projectName_ = other.projectName_;
          onChanged();
        }
        if (!other.getRescueMobile().isEmpty()) {
          rescueMobile_ = other.rescueMobile_;
          onChanged();
        }
        if (!other.getMaintenanceCoName().isEmpty()) {
          maintenanceCoName_ = other.maintenanceCoName_;
          onChanged();
        }
        if (!other.getScreenVersion().isEmpty()) {
          screenVersion_ = other.screenVersion_;
          onChanged();
        }
        if (!other.getDeviceNum().isEmpty()) {
          deviceNum_ = other.deviceNum_;
          onChanged();
        }
        if (!other.getNextExamineDate().isEmpty()) {
          nextExamineDate_ = other.nextExamineDate_;
          onChanged();
        }
        if (!other.getRegistrationCode().isEmpty()) {
          registrationCode_ = other.registrationCode_;
          onChanged();
        }
        if (!other.getNextMaintenanceDate().isEmpty()) {
          nextMaintenanceDate_ = other.nextMaintenanceDate_;
          onChanged();
        }
        if (!other.getExamineEntities().isEmpty()) {
          examineEntities_ = other.examineEntities_;
          onChanged();
        }
        if (!other.getLastMaintenanceDate().isEmpty()) {
          lastMaintenanceDate_ = other.lastMaintenanceDate_;
          onChanged();
        }
        if (!other.getPropertyCoName().isEmpty()) {
          propertyCoName_ = other.propertyCoName_;
          onChanged();
        }
        if (!other.getAddressCode().isEmpty()) {
          addressCode_ = other.addressCode_;
          onChanged();
        }
        if (!other.getRunAllTime().isEmpty()) {
          runAllTime_ = other.runAllTime_;
          onChanged();
        }
        if (!other.getRunAllLen().isEmpty()) {
          runAllLen_ = other.runAllLen_;
          onChanged();
        }
        if (!other.getCurrentFloor().isEmpty()) {
          currentFloor_ = other.currentFloor_;
          onChanged();
        }
        if (!other.getRunAllCnt().isEmpty()) {
          runAllCnt_ = other.runAllCnt_;
          onChanged();
        }
        if (!other.getElevatorDeviceId().isEmpty()) {
          elevatorDeviceId_ = other.elevatorDeviceId_;
          onChanged();
        }
        // Unknown fields from other are added to this builder's own, not substituted for them.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // Always true, because no field is required and any builder state can be built.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Parses a whole message first and then merges it. Fields in the stream replace builder
        // values only when they are non-empty.
        ElevatorProperty parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse error, the finally block still merges the partly read message before the
          // exception escapes, so the builder keeps whatever fields were read.
          parsedMessage = (ElevatorProperty) e.getUnfinishedMessage();
          // Rethrows the underlying IOException if the parse error wraps one; otherwise rethrows
          // the parse error.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Starts as the empty string, the same default as the message. Like the message field it
       * holds a String or a ByteString, but unlike the message field it is not volatile.
       */
      private Object projectName_ = "";
      /**
       * <code>string projectName = 1;</code>
       */
      public String getProjectName() {
        Object ref = projectName_;
        // Tests for the ByteString case first, the reverse of the message getter's order. Both
        // return the same value and cache the decoded String.
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          projectName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string projectName = 1;</code>
       */
      public ByteString
          getProjectNameBytes() {
        Object ref = projectName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          // The cached ByteString is what buildPartial passes on, so the built message starts out
          // holding bytes for this field.
          projectName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string projectName = 1;</code>
       */
      public Builder setProjectName(
          String value) {
        // null is refused because the getters cast the field to String or ByteString without a
        // null check, and writeTo relies on them.
        if (value == null) {
    throw new NullPointerException();
  }
  
        projectName_ = value;
        // Tells a parent builder, if there is one, that this builder changed.
        onChanged();
        return this;
      }
      /**
       * <code>string projectName = 1;</code>
       */
      public Builder clearProjectName() {
        
        // Takes the default instance's value, the empty string, so clearing gives the same state
        // as a new Builder.
        projectName_ = getDefaultInstance().getProjectName();
        onChanged();
        return this;
      }
      /**
       * <code>string projectName = 1;</code>
       */
      public Builder setProjectNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8, holding the same rule the parser applies. This keeps
  // the later toStringUtf8 lossless.
  checkByteStringIsUtf8(value);
        
        // The ByteString is kept as given. It is decoded only if getProjectName is called.
        projectName_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts empty. Setting the empty string later has the same effect as clearRescueMobile,
       * because writeTo skips empty fields.
       */
      private Object rescueMobile_ = "";
      /**
       * <code>string rescueMobile = 2;</code>
       */
      public String getRescueMobile() {
        Object ref = rescueMobile_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          rescueMobile_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string rescueMobile = 2;</code>
       */
      public ByteString
          getRescueMobileBytes() {
        Object ref = rescueMobile_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          rescueMobile_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string rescueMobile = 2;</code>
       */
      public Builder setRescueMobile(
          String value) {
        // Rejects null so the field always holds one of the two forms.
        if (value == null) {
    throw new NullPointerException();
  }
  
        rescueMobile_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string rescueMobile = 2;</code>
       */
      public Builder clearRescueMobile() {
        
        // Resets to the empty default. A later mergeFrom of a message with a non-empty
        // rescueMobile would set it again.
        rescueMobile_ = getDefaultInstance().getRescueMobile();
        onChanged();
        return this;
      }
      /**
       * <code>string rescueMobile = 2;</code>
       */
      public Builder setRescueMobileBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Fails on invalid UTF-8 before the field is touched, so a rejected call leaves the old value in
  // place.
  checkByteStringIsUtf8(value);
        
        rescueMobile_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts empty, like every builder field.
       */
      private Object maintenanceCoName_ = "";
      /**
       * <code>string maintenanceCoName = 3;</code>
       */
      public String getMaintenanceCoName() {
        Object ref = maintenanceCoName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          maintenanceCoName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string maintenanceCoName = 3;</code>
       */
      public ByteString
          getMaintenanceCoNameBytes() {
        Object ref = maintenanceCoName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          maintenanceCoName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string maintenanceCoName = 3;</code>
       */
      public Builder setMaintenanceCoName(
          String value) {
        // The null check comes before the assignment, so a rejected call leaves the old value in
        // place.
        if (value == null) {
    throw new NullPointerException();
  }
  
        maintenanceCoName_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string maintenanceCoName = 3;</code>
       */
      public Builder clearMaintenanceCoName() {
        
        // Resets to the empty default, which writeTo then leaves out of the output.
        maintenanceCoName_ = getDefaultInstance().getMaintenanceCoName();
        onChanged();
        return this;
      }
      /**
       * <code>string maintenanceCoName = 3;</code>
       */
      public Builder setMaintenanceCoNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // The same UTF-8 check as the other bytes setters, so any ByteString stored here decodes
  // cleanly.
  checkByteStringIsUtf8(value);
        
        maintenanceCoName_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts empty. mergeFrom overwrites it only with a non-empty value from the other message.
       */
      private Object screenVersion_ = "";
      /**
       * <code>string screenVersion = 4;</code>
       */
      public String getScreenVersion() {
        Object ref = screenVersion_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          screenVersion_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string screenVersion = 4;</code>
       */
      public ByteString
          getScreenVersionBytes() {
        Object ref = screenVersion_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          screenVersion_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string screenVersion = 4;</code>
       */
      public Builder setScreenVersion(
          String value) {
        // Rejects null. An empty String is accepted and counts as unset when written.
        if (value == null) {
    throw new NullPointerException();
  }
  
        screenVersion_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string screenVersion = 4;</code>
       */
      public Builder clearScreenVersion() {
        
        // Resets to the empty default taken from the shared default instance.
        screenVersion_ = getDefaultInstance().getScreenVersion();
        onChanged();
        return this;
      }
      /**
       * <code>string screenVersion = 4;</code>
       */
      public Builder setScreenVersionBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Checked for UTF-8 first, since getScreenVersion decodes it without checking again.
  checkByteStringIsUtf8(value);
        
        screenVersion_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts empty and holds a String or a ByteString, depending on which setter ran last.
       */
      private Object deviceNum_ = "";
      /**
       * <code>string deviceNum = 5;</code>
       */
      public String getDeviceNum() {
        Object ref = deviceNum_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          deviceNum_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string deviceNum = 5;</code>
       */
      public ByteString
          getDeviceNumBytes() {
        Object ref = deviceNum_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          deviceNum_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string deviceNum = 5;</code>
       */
      public Builder setDeviceNum(
          String value) {
        // Rejects null before storing, keeping the cast in the getters valid.
        if (value == null) {
    throw new NullPointerException();
  }
  
        deviceNum_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string deviceNum = 5;</code>
       */
      public Builder clearDeviceNum() {
        
        // Resets to the empty default; the next buildPartial copies that empty value.
        deviceNum_ = getDefaultInstance().getDeviceNum();
        onChanged();
        return this;
      }
      /**
       * <code>string deviceNum = 5;</code>
       */
      public Builder setDeviceNumBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 is rejected here, so a bad byte sequence never reaches a built message.
  checkByteStringIsUtf8(value);
        
        deviceNum_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts empty. The value is an opaque string and is not validated as a date.
       */
      private Object nextExamineDate_ = "";
      /**
       * <code>string nextExamineDate = 6;</code>
       */
      public String getNextExamineDate() {
        Object ref = nextExamineDate_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          nextExamineDate_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string nextExamineDate = 6;</code>
       */
      public ByteString
          getNextExamineDateBytes() {
        Object ref = nextExamineDate_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          nextExamineDate_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string nextExamineDate = 6;</code>
       */
      public Builder setNextExamineDate(
          String value) {
        // Rejects null. Any other string is stored as given, with no format check.
        if (value == null) {
    throw new NullPointerException();
  }
  
        nextExamineDate_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string nextExamineDate = 6;</code>
       */
      public Builder clearNextExamineDate() {
        
        // Resets to the empty default, which equals and hashCode treat like any other value.
        nextExamineDate_ = getDefaultInstance().getNextExamineDate();
        onChanged();
        return this;
      }
      /**
       * <code>string nextExamineDate = 6;</code>
       */
      public Builder setNextExamineDateBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // The UTF-8 check must pass before the bytes replace the current value.
  checkByteStringIsUtf8(value);
        
        nextExamineDate_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts empty and is copied by reference into the message in buildPartial.
       */
      private Object registrationCode_ = "";
      /**
       * <code>string registrationCode = 7;</code>
       */
      public String getRegistrationCode() {
        Object ref = registrationCode_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          registrationCode_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string registrationCode = 7;</code>
       */
      public ByteString
          getRegistrationCodeBytes() {
        Object ref = registrationCode_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          registrationCode_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string registrationCode = 7;</code>
       */
      public Builder setRegistrationCode(
          String value) {
        // Rejects null, so the field always holds one of the two accepted forms.
        if (value == null) {
    throw new NullPointerException();
  }
  
        registrationCode_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string registrationCode = 7;</code>
       */
      public Builder clearRegistrationCode() {
        
        // Resets to the empty default; writeTo then omits field 7.
        registrationCode_ = getDefaultInstance().getRegistrationCode();
        onChanged();
        return this;
      }
      /**
       * <code>string registrationCode = 7;</code>
       */
      public Builder setRegistrationCodeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Rejects non-UTF-8 bytes, so the message's decode on read can't lose data.
  checkByteStringIsUtf8(value);
        
        registrationCode_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts empty. Like field 6, it is never read as a date here.
       */
      private Object nextMaintenanceDate_ = "";
      /**
       * <code>string nextMaintenanceDate = 8;</code>
       */
      public String getNextMaintenanceDate() {
        Object ref = nextMaintenanceDate_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          nextMaintenanceDate_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string nextMaintenanceDate = 8;</code>
       */
      public ByteString
          getNextMaintenanceDateBytes() {
        Object ref = nextMaintenanceDate_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          nextMaintenanceDate_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string nextMaintenanceDate = 8;</code>
       */
      public Builder setNextMaintenanceDate(
          String value) {
        // Rejects null before assigning. The string's content is not checked.
        if (value == null) {
    throw new NullPointerException();
  }
  
        nextMaintenanceDate_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string nextMaintenanceDate = 8;</code>
       */
      public Builder clearNextMaintenanceDate() {
        
        // Resets to the empty default from the default instance.
        nextMaintenanceDate_ = getDefaultInstance().getNextMaintenanceDate();
        onChanged();
        return this;
      }
      /**
       * <code>string nextMaintenanceDate = 8;</code>
       */
      public Builder setNextMaintenanceDateBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // The UTF-8 check runs before the field changes, so a failure leaves the builder as it was.
  checkByteStringIsUtf8(value);
        
        nextMaintenanceDate_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts empty and follows the same String-or-ByteString caching as the other fields.
       */
      private Object examineEntities_ = "";
      /**
       * <code>string examineEntities = 9;</code>
       */
      public String getExamineEntities() {
        Object ref = examineEntities_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          examineEntities_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string examineEntities = 9;</code>
       */
      public ByteString
          getExamineEntitiesBytes() {
        Object ref = examineEntities_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          examineEntities_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string examineEntities = 9;</code>
       */
      public Builder setExamineEntities(
          String value) {
        // Rejects null so the getters' casts hold.
        if (value == null) {
    throw new NullPointerException();
  }
  
        examineEntities_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string examineEntities = 9;</code>
       */
      public Builder clearExamineEntities() {
        
        // Resets to the empty default, which the next merge from a non-empty message can
        // overwrite.
        examineEntities_ = getDefaultInstance().getExamineEntities();
        onChanged();
        return this;
      }
      /**
       * <code>string examineEntities = 9;</code>
       */
      public Builder setExamineEntitiesBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Requires valid UTF-8, the same rule the parser enforces for field 9.
  checkByteStringIsUtf8(value);
        
        examineEntities_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts empty. Like fields 6 and 8, it is kept and compared only as text.
       */
      private Object lastMaintenanceDate_ = "";
      /**
       * <code>string lastMaintenanceDate = 10;</code>
       */
      public String getLastMaintenanceDate() {
        Object ref = lastMaintenanceDate_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          lastMaintenanceDate_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string lastMaintenanceDate = 10;</code>
       */
      public ByteString
          getLastMaintenanceDateBytes() {
        Object ref = lastMaintenanceDate_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          lastMaintenanceDate_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string lastMaintenanceDate = 10;</code>
       */
      public Builder setLastMaintenanceDate(
          String value) {
        // Rejects null, so the field always holds a String or a ByteString.
        if (value == null) {
    throw new NullPointerException();
  }
  
        lastMaintenanceDate_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string lastMaintenanceDate = 10;</code>
       */
      public Builder clearLastMaintenanceDate() {
        
        // Resets to the empty default; writeTo skips field 10 until it is set again.
        lastMaintenanceDate_ = getDefaultInstance().getLastMaintenanceDate();
        onChanged();
        return this;
      }
      /**
       * <code>string lastMaintenanceDate = 10;</code>
       */
      public Builder setLastMaintenanceDateBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Checked for UTF-8 before storing, so the message's toStringUtf8 sees valid bytes.
  checkByteStringIsUtf8(value);
        
        lastMaintenanceDate_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts empty. It is copied into a built message only through buildPartial.
       */
      private Object propertyCoName_ = "";
      /**
       * <code>string propertyCoName = 11;</code>
       */
      public String getPropertyCoName() {
        Object ref = propertyCoName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          propertyCoName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string propertyCoName = 11;</code>
       */
      public ByteString
          getPropertyCoNameBytes() {
        Object ref = propertyCoName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          propertyCoName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string propertyCoName = 11;</code>
       */
      public Builder setPropertyCoName(
          String value) {
        // Rejects null; the empty string is the only way to mark the field unset.
        if (value == null) {
    throw new NullPointerException();
  }
  
        propertyCoName_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string propertyCoName = 11;</code>
       */
      public Builder clearPropertyCoName() {
        
        // Resets to the empty default, which is the same as never setting it.
        propertyCoName_ = getDefaultInstance().getPropertyCoName();
        onChanged();
        return this;
      }
      /**
       * <code>string propertyCoName = 11;</code>
       */
      public Builder setPropertyCoNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // The same UTF-8 rule as the parser applies to tag 90.
  checkByteStringIsUtf8(value);
        
        propertyCoName_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts empty and takes either form, depending on which setter was used.
       */
      private Object addressCode_ = "";
      /**
       * <code>string addressCode = 12;</code>
       */
      public String getAddressCode() {
        Object ref = addressCode_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          addressCode_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string addressCode = 12;</code>
       */
      public ByteString
          getAddressCodeBytes() {
        Object ref = addressCode_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          addressCode_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string addressCode = 12;</code>
       */
      public Builder setAddressCode(
          String value) {
        // Rejects null, so writeTo's empty check never meets a null reference.
        if (value == null) {
    throw new NullPointerException();
  }
  
        addressCode_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string addressCode = 12;</code>
       */
      public Builder clearAddressCode() {
        
        // Resets to the empty default from the default instance.
        addressCode_ = getDefaultInstance().getAddressCode();
        onChanged();
        return this;
      }
      /**
       * <code>string addressCode = 12;</code>
       */
      public Builder setAddressCodeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8 before they replace the current value.
  checkByteStringIsUtf8(value);
        
        addressCode_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts empty. Although the name suggests a quantity, the field is a string, so no numeric
       * range applies.
       */
      private Object runAllTime_ = "";
      /**
       * <code>string runAllTime = 13;</code>
       */
      public String getRunAllTime() {
        Object ref = runAllTime_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          runAllTime_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string runAllTime = 13;</code>
       */
      public ByteString
          getRunAllTimeBytes() {
        Object ref = runAllTime_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          runAllTime_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string runAllTime = 13;</code>
       */
      public Builder setRunAllTime(
          String value) {
        // Rejects null. Text such as "12h" is stored as it is, since nothing parses the value.
        if (value == null) {
    throw new NullPointerException();
  }
  
        runAllTime_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string runAllTime = 13;</code>
       */
      public Builder clearRunAllTime() {
        
        // Resets to the empty default, leaving field 13 out of the output.
        runAllTime_ = getDefaultInstance().getRunAllTime();
        onChanged();
        return this;
      }
      /**
       * <code>string runAllTime = 13;</code>
       */
      public Builder setRunAllTimeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Requires valid UTF-8, matching the parser's rule for tag 106.
  checkByteStringIsUtf8(value);
        
        runAllTime_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts empty. The value is kept as text with no numeric interpretation.
       */
      private Object runAllLen_ = "";
      /**
       * <code>string runAllLen = 14;</code>
       */
      public String getRunAllLen() {
        Object ref = runAllLen_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          runAllLen_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string runAllLen = 14;</code>
       */
      public ByteString
          getRunAllLenBytes() {
        Object ref = runAllLen_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          runAllLen_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string runAllLen = 14;</code>
       */
      public Builder setRunAllLen(
          String value) {
        // Rejects null before assigning, so the getters' casts stay valid.
        if (value == null) {
    throw new NullPointerException();
  }
  
        runAllLen_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string runAllLen = 14;</code>
       */
      public Builder clearRunAllLen() {
        
        // Resets to the empty default; a later merge sets it again only from a non-empty source.
        runAllLen_ = getDefaultInstance().getRunAllLen();
        onChanged();
        return this;
      }
      /**
       * <code>string runAllLen = 14;</code>
       */
      public Builder setRunAllLenBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Checked for UTF-8 first, so a bad value never replaces a good one.
  checkByteStringIsUtf8(value);
        
        runAllLen_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts empty. The value is a string, so "B1" and "3" are stored alike.
       */
      private Object currentFloor_ = "";
      /**
       * <code>string currentFloor = 15;</code>
       */
      public String getCurrentFloor() {
        Object ref = currentFloor_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          currentFloor_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string currentFloor = 15;</code>
       */
      public ByteString
          getCurrentFloorBytes() {
        Object ref = currentFloor_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          currentFloor_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string currentFloor = 15;</code>
       */
      public Builder setCurrentFloor(
          String value) {
        // Rejects null. Any String, including the empty one, is accepted.
        if (value == null) {
    throw new NullPointerException();
  }
  
        currentFloor_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string currentFloor = 15;</code>
       */
      public Builder clearCurrentFloor() {
        
        // Resets to the empty default, the value a freshly parsed message has when field 15 is
        // absent.
        currentFloor_ = getDefaultInstance().getCurrentFloor();
        onChanged();
        return this;
      }
      /**
       * <code>string currentFloor = 15;</code>
       */
      public Builder setCurrentFloorBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Requires valid UTF-8, the same rule applied when parsing tag 122.
  checkByteStringIsUtf8(value);
        
        currentFloor_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts empty and holds text. It costs a two-byte tag when written because its field number
       * is 16.
       */
      private Object runAllCnt_ = "";
      /**
       * <code>string runAllCnt = 16;</code>
       */
      public String getRunAllCnt() {
        Object ref = runAllCnt_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          runAllCnt_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string runAllCnt = 16;</code>
       */
      public ByteString
          getRunAllCntBytes() {
        Object ref = runAllCnt_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          runAllCnt_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string runAllCnt = 16;</code>
       */
      public Builder setRunAllCnt(
          String value) {
        // Rejects null so the field always has a usable form.
        if (value == null) {
    throw new NullPointerException();
  }
  
        runAllCnt_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string runAllCnt = 16;</code>
       */
      public Builder clearRunAllCnt() {
        
        // Resets to the empty default, so writeTo leaves field 16 out.
        runAllCnt_ = getDefaultInstance().getRunAllCnt();
        onChanged();
        return this;
      }
      /**
       * <code>string runAllCnt = 16;</code>
       */
      public Builder setRunAllCntBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // The UTF-8 check runs before the assignment, so a failure changes nothing.
  checkByteStringIsUtf8(value);
        
        runAllCnt_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts empty. It is the last field and is written last among the known fields, with tag
       * 138.
       */
      private Object elevatorDeviceId_ = "";
      /**
       * <code>string elevatorDeviceId = 17;</code>
       */
      public String getElevatorDeviceId() {
        Object ref = elevatorDeviceId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          elevatorDeviceId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string elevatorDeviceId = 17;</code>
       */
      public ByteString
          getElevatorDeviceIdBytes() {
        Object ref = elevatorDeviceId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          elevatorDeviceId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string elevatorDeviceId = 17;</code>
       */
      public Builder setElevatorDeviceId(
          String value) {
        // Rejects null, keeping the field's form invariant for the getters.
        if (value == null) {
    throw new NullPointerException();
  }
  
        elevatorDeviceId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string elevatorDeviceId = 17;</code>
       */
      public Builder clearElevatorDeviceId() {
        
        // Resets to the empty default from the shared default instance.
        elevatorDeviceId_ = getDefaultInstance().getElevatorDeviceId();
        onChanged();
        return this;
      }
      /**
       * <code>string elevatorDeviceId = 17;</code>
       */
      public Builder setElevatorDeviceIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Requires valid UTF-8, the rule the parser applies for tag 138.
  checkByteStringIsUtf8(value);
        
        elevatorDeviceId_ = value;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Replaces the builder's unknown fields entirely, unlike mergeUnknownFields, which adds to
        // them.
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Adds to the existing unknown fields. mergeFrom(ElevatorProperty) uses this path for the
        // other message's unknown fields.
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:ElevatorProperty)
    }

    // @@protoc_insertion_point(class_scope:ElevatorProperty)
    private static final ElevatorProperty DEFAULT_INSTANCE;
    static {
      // Built once at class load with every field empty. newBuilder, toBuilder and mergeFrom
      // compare against it by identity, so it must stay this single shared object.
      DEFAULT_INSTANCE = new ElevatorProperty();
    }

    public static ElevatorProperty getDefaultInstance() {
      // Returns the shared empty instance; it is the same object on every call.
      return DEFAULT_INSTANCE;
    }

    /**
     * The parser's only work is to run the private stream constructor. The inherited parseFrom
     * helpers of AbstractParser build on parsePartialFrom.
     */
    private static final Parser<ElevatorProperty>
        PARSER = new AbstractParser<ElevatorProperty>() {
      @Override
      public ElevatorProperty parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ElevatorProperty(input, extensionRegistry);
      }
    };

    public static Parser<ElevatorProperty> parser() {
      // Exposes the shared PARSER so callers can parse without going through a static parseFrom
      // overload.
      return PARSER;
    }

    @Override
    public Parser<ElevatorProperty> getParserForType() {
      // Returns the same shared PARSER, letting generic code parse this type from an instance.
      return PARSER;
    }

    @Override
    public ElevatorProperty getDefaultInstanceForType() {
      // Returns the same shared DEFAULT_INSTANCE as getDefaultInstance.
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Assigned once in the static block below. The message and its Builder both read their
   * descriptor from here.
   */
  private static final Descriptors.Descriptor
    internal_static_ElevatorProperty_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_ElevatorProperty_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    // Returns the file-level descriptor that the static block builds.
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // The string pieces are handed together to internalBuildGeneratedFileFrom, which builds the
    // file descriptor from them. The empty array passed next means the file depends on no other
    // files.
    String[] descriptorData = {
      "\n\026ElevatorProperty.proto\"\237\003\n\020ElevatorPro" +
      "perty\022\023\n\013projectName\030\001 \001(\t\022\024\n\014rescueMobi" +
      "le\030\002 \001(\t\022\031\n\021maintenanceCoName\030\003 \001(\t\022\025\n\rs" +
      "creenVersion\030\004 \001(\t\022\021\n\tdeviceNum\030\005 \001(\t\022\027\n" +
      "\017nextExamineDate\030\006 \001(\t\022\030\n\020registrationCo" +
      "de\030\007 \001(\t\022\033\n\023nextMaintenanceDate\030\010 \001(\t\022\027\n" +
      "\017examineEntities\030\t \001(\t\022\033\n\023lastMaintenanc" +
      "eDate\030\n \001(\t\022\026\n\016propertyCoName\030\013 \001(\t\022\023\n\013a" +
      "ddressCode\030\014 \001(\t\022\022\n\nrunAllTime\030\r \001(\t\022\021\n\t" +
      "runAllLen\030\016 \001(\t\022\024\n\014currentFloor\030\017 \001(\t\022\021\n" +
      "\trunAllCnt\030\020 \001(\t\022\030\n\020elevatorDeviceId\030\021 \001(",
      "\tB\025B\023ElevatorPropertyResb\006proto3"
    };
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        });
    // Takes the first message type from the built descriptor. getDescriptor on the message and on
    // the Builder both return this.
    internal_static_ElevatorProperty_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are the field names with a capitalised first letter, in field-number order from 1
    // to 17. The table uses them to find matching accessors by reflection, so renaming a getter
    // without updating its name here would break reflective access to that field.
    internal_static_ElevatorProperty_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_ElevatorProperty_descriptor,
        new String[] { "ProjectName", "RescueMobile", "MaintenanceCoName", "ScreenVersion", "DeviceNum", "NextExamineDate", "RegistrationCode", "NextMaintenanceDate", "ExamineEntities", "LastMaintenanceDate", "PropertyCoName", "AddressCode", "RunAllTime", "RunAllLen", "CurrentFloor", "RunAllCnt", "ElevatorDeviceId", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
