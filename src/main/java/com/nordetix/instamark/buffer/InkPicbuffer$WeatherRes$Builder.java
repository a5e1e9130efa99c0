/*
 * Collects the fields of a weather reply, one int status and ten text values, and turns them into
 * a WeatherRes message. Values arrive through the setters, through mergeFrom with another message,
 * or through mergeFrom with a protobuf input stream, which parses a message and merges it field by
 * field. Each setter or clear goes through set(bit) or unset(bit), which update bitField0_, report
 * the change and return the builder. buildPartial() then copies every value and the bits into the
 * message, and build() also requires stat and temp.
 */
package com.nordetix.instamark.buffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;

/**
 * Builds InkPicbuffer$WeatherRes messages. Same presence bits as the message, one per field in field order
 * (1 stat ... 1024 set). Text fields hold a String or a ByteString.
 */
public final class InkPicbuffer$WeatherRes$Builder extends GeneratedMessage.Builder<InkPicbuffer$WeatherRes$Builder> {
    private int bitField0_;
    private int stat_;
    /**
     * All start as the empty string, the same value the clear methods restore.
     */
    private Object mess_ = "", temp_ = "", max_ = "", min_ = "", icon_ = "", winds_ = "", humi_ = "", press_ = "", rise_ = "", set_ = "";

    InkPicbuffer$WeatherRes$Builder() {
    }

    /** The parent is not kept: a WeatherRes is never edited inside an enclosing builder. */
    InkPicbuffer$WeatherRes$Builder(Object parent) {
    }

    static InkPicbuffer$WeatherRes$Builder create() {
        return new InkPicbuffer$WeatherRes$Builder();
    }

    /**
     * Decodes a ByteString as UTF-8 on every call and returns a String unchanged; the builder's
     * own setters only store Strings.
     */
    static String text(Object ref) {
        return ref instanceof ByteString ? ((ByteString) ref).toStringUtf8() : (String) ref;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return InkPicbuffer.internal_static_com_nordetix_instamark_buffer_WeatherRes_fieldAccessorTable.ensureFieldAccessorsInitialized(InkPicbuffer$WeatherRes.class, InkPicbuffer$WeatherRes$Builder.class);
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return InkPicbuffer$WeatherRes.getDescriptor();
    }

    public InkPicbuffer$WeatherRes getDefaultInstanceForType() {
        return InkPicbuffer$WeatherRes.getDefaultInstance();
    }

    public InkPicbuffer$WeatherRes$Builder clear() {
        // Lets the library reset its part first, then zeroes the bits and all eleven values, so
        // every hasX() is false afterwards.
        super.clear();
        bitField0_ = 0;
        stat_ = 0;
        mess_ = temp_ = max_ = min_ = icon_ = winds_ = humi_ = press_ = rise_ = set_ = "";
        return this;
    }

    public InkPicbuffer$WeatherRes$Builder clone() {
        // Copies through a built message. mergeFrom takes only fields whose presence bit is set,
        // so the copy ends up with the same bits and values.
        return create().mergeFrom(buildPartial());
    }

    public InkPicbuffer$WeatherRes build() {
        InkPicbuffer$WeatherRes result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public InkPicbuffer$WeatherRes buildPartial() {
        InkPicbuffer$WeatherRes result = new InkPicbuffer$WeatherRes(this);
        result.stat_ = stat_;
        result.mess_ = mess_;
        result.temp_ = temp_;
        result.max_ = max_;
        result.min_ = min_;
        result.icon_ = icon_;
        result.winds_ = winds_;
        result.humi_ = humi_;
        result.press_ = press_;
        result.rise_ = rise_;
        result.set_ = set_;
        result.bitField0_ = bitField0_;
        onBuilt();
        return result;
    }

    public InkPicbuffer$WeatherRes$Builder mergeFrom(Message other) {
        // A WeatherRes takes the typed path below; any other message falls back to the library's
        // descriptor-based merge.
        if (other instanceof InkPicbuffer$WeatherRes) {
            return mergeFrom((InkPicbuffer$WeatherRes) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public InkPicbuffer$WeatherRes$Builder mergeFrom(InkPicbuffer$WeatherRes other) {
        // The shared default has no fields set, so merging it would change nothing.
        if (other == InkPicbuffer$WeatherRes.getDefaultInstance()) {
            return this;
        }
        // Only fields present in other are taken. Each one overwrites this builder's value and
        // sets its bit, while absent fields keep what was already here.
        if (other.hasStat()) setStat(other.getStat());
        if (other.hasMess()) setMess(other.getMess());
        if (other.hasTemp()) setTemp(other.getTemp());
        if (other.hasMax()) setMax(other.getMax());
        if (other.hasMin()) setMin(other.getMin());
        if (other.hasIcon()) setIcon(other.getIcon());
        if (other.hasWinds()) setWinds(other.getWinds());
        if (other.hasHumi()) setHumi(other.getHumi());
        if (other.hasPress()) setPress(other.getPress());
        if (other.hasRise()) setRise(other.getRise());
        if (other.hasSet()) setSet(other.getSet());
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public InkPicbuffer$WeatherRes$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        InkPicbuffer$WeatherRes parsed = null;
        try {
            parsed = InkPicbuffer$WeatherRes.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // On a parse error, the finally block merges the partly read message before the error
            // is rethrown, so fields read before the failure stay in this builder.
            parsed = (InkPicbuffer$WeatherRes) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsed != null) {
                mergeFrom(parsed);
            }
        }
        return this;
    }

    public final boolean isInitialized() {
        // Of the eleven fields only stat and temp are required, so a builder with stat and mess
        // but no temp fails build().
        return hasStat() && hasTemp();
    }

    private InkPicbuffer$WeatherRes$Builder set(int bit) {
        // OR keeps the other bits: set(4) after set(1) leaves bitField0_ at 5.
        bitField0_ |= bit;
        onChanged();
        return this;
    }

    private InkPicbuffer$WeatherRes$Builder unset(int bit) {
        // Clears only the given bit: unset(4) on 5 gives 1.
        bitField0_ &= ~bit;
        onChanged();
        return this;
    }

    public boolean hasStat() { return (bitField0_ & 1) == 1; }
    public int getStat() { return stat_; }
    /**
     * Stores the value first, then the bit. Each field pairs with one power of two, doubling in
     * field order from 1 to 1024.
     */
    public InkPicbuffer$WeatherRes$Builder setStat(int value) { stat_ = value; return set(1); }
    public InkPicbuffer$WeatherRes$Builder clearStat() { stat_ = 0; return unset(1); }

    public boolean hasMess() { return (bitField0_ & 2) == 2; }
    public String getMess() { return text(mess_); }
    public InkPicbuffer$WeatherRes$Builder setMess(String value) { mess_ = value; return set(2); }
    /**
     * Resets the text and drops bit 2, so hasMess() is false while getMess() returns the empty
     * value.
     */
    public InkPicbuffer$WeatherRes$Builder clearMess() { mess_ = ""; return unset(2); }

    public boolean hasTemp() { return (bitField0_ & 4) == 4; }
    public String getTemp() { return text(temp_); }
    public InkPicbuffer$WeatherRes$Builder setTemp(String value) { temp_ = value; return set(4); }
    public InkPicbuffer$WeatherRes$Builder clearTemp() { temp_ = ""; return unset(4); }

    public boolean hasMax() { return (bitField0_ & 8) == 8; }
    public String getMax() { return text(max_); }
    public InkPicbuffer$WeatherRes$Builder setMax(String value) { max_ = value; return set(8); }
    public InkPicbuffer$WeatherRes$Builder clearMax() { max_ = ""; return unset(8); }

    public boolean hasMin() { return (bitField0_ & 16) == 16; }
    public String getMin() { return text(min_); }
    public InkPicbuffer$WeatherRes$Builder setMin(String value) { min_ = value; return set(16); }
    public InkPicbuffer$WeatherRes$Builder clearMin() { min_ = ""; return unset(16); }

    public boolean hasIcon() { return (bitField0_ & 32) == 32; }
    public String getIcon() { return text(icon_); }
    public InkPicbuffer$WeatherRes$Builder setIcon(String value) { icon_ = value; return set(32); }
    public InkPicbuffer$WeatherRes$Builder clearIcon() { icon_ = ""; return unset(32); }

    public boolean hasWinds() { return (bitField0_ & 64) == 64; }
    public String getWinds() { return text(winds_); }
    public InkPicbuffer$WeatherRes$Builder setWinds(String value) { winds_ = value; return set(64); }
    public InkPicbuffer$WeatherRes$Builder clearWinds() { winds_ = ""; return unset(64); }

    public boolean hasHumi() { return (bitField0_ & 128) == 128; }
    public String getHumi() { return text(humi_); }
    public InkPicbuffer$WeatherRes$Builder setHumi(String value) { humi_ = value; return set(128); }
    public InkPicbuffer$WeatherRes$Builder clearHumi() { humi_ = ""; return unset(128); }

    public boolean hasPress() { return (bitField0_ & 256) == 256; }
    public String getPress() { return text(press_); }
    public InkPicbuffer$WeatherRes$Builder setPress(String value) { press_ = value; return set(256); }
    public InkPicbuffer$WeatherRes$Builder clearPress() { press_ = ""; return unset(256); }

    public boolean hasRise() { return (bitField0_ & 512) == 512; }
    public String getRise() { return text(rise_); }
    public InkPicbuffer$WeatherRes$Builder setRise(String value) { rise_ = value; return set(512); }
    public InkPicbuffer$WeatherRes$Builder clearRise() { rise_ = ""; return unset(512); }

    public boolean hasSet() { return (bitField0_ & 1024) == 1024; }
    public String getSet() { return text(set_); }
    /**
     * setSet(String) is the field setter; it calls the private set(int), which marks bit 1024, and
     * the two are told apart by parameter type.
     */
    public InkPicbuffer$WeatherRes$Builder setSet(String value) { set_ = value; return set(1024); }
    public InkPicbuffer$WeatherRes$Builder clearSet() { set_ = ""; return unset(1024); }
}
