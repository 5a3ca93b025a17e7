package com.fenbenix.protocol;

import java.nio.charset.Charset;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolEncoder;
import org.apache.mina.filter.codec.textline.LineDelimiter;

public class MessageCodecFactory implements ProtocolCodecFactory {
    private final MessageEncoder encoder;

    private final MessageDecoder decoder;

    public MessageCodecFactory() {
        // Uses the platform default charset, so both ends need the same default for encoded
        // strings to match.
        this(Charset.defaultCharset());
    }

    public MessageCodecFactory(Charset charset) {
        //initializes encoder
        encoder = new MessageEncoder(charset, LineDelimiter.UNIX);
        //initializes decoder
        decoder = new MessageDecoder(charset, LineDelimiter.AUTO);
    }

    @Override
    public ProtocolEncoder getEncoder(IoSession session) {
        // The same encoder and decoder instances are shared by every session; decode state is kept
        // per session as a session attribute.
        return encoder;
    }

    @Override
    public ProtocolDecoder getDecoder(IoSession session) {
        return decoder;
    }

    /**
     * Sets the maximum length of an encoded message. Default length is
     * Integer.MAX_VALUE
     *
     * @param MaxLineLength
     */
    public void setEncoderMaxLength(int MaxLineLength) {
        // Applies to every session, since the encoder instance is shared.
        encoder.setMaxLineLength(MaxLineLength);

    }

    /**
     * Sets the maximum length of a decoded message. Default length is
     * 20000
     *
     * @param MaxLineLength
     */
    public void setDecoderMaxLength(int MaxLineLength) {
        // Applies to every session, since the decoder instance is shared.
        decoder.setMaxLineLength(MaxLineLength);

    }

}
