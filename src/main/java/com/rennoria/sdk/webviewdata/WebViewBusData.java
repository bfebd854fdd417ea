/*
 * Carries one webview event batch for sending: the event JSON text and overall event type, the
 * HTTP URL, method, headers and body, a uuid and an interval. The two-string constructor fills the
 * event data; setters add the request parts afterwards, and setHeaders, setBody and setUrl return
 * this for chaining. The static helpers encode bytes to standard Base64, optionally wrapped into
 * 64-character lines, and decode it back. Decoding returns null for a wrong length or for non-zero
 * bits before padding.
 */
package com.rennoria.sdk.webviewdata;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * webview消息总线
 */
public class WebViewBusData {
    /**
     * Index 64 is '=', so the encoder writes index 64 as padding and the decoder treats a lookup
     * result of 64 as a padding marker.
     */
    private static final String BASE64_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=";
    /**
     * 详细事件数据
     */
    private String jsonArrayEvents;
    /**
     * 总事件类型
     */
    private String eventType;
    /**
     * http请求头部
     */
    private Map<String, String> headers;
    private String body;
    /**
     * http请求url
     */
    private String url;
    /**
     * Imd
     */
    private int interval;
    /**
     * http请求方式
     */
    private String method;
    /**
     * 唯一标示
     */
    private String uuid;

    public WebViewBusData(String data, String type) {
        this.jsonArrayEvents = data;
        this.eventType = type;
    }

    private WebViewBusData() {
    }

    public final void setInterval(int imd) {
        this.interval = imd;
    }

    private WebViewBusData setEventType(String eventType) {
        this.eventType = eventType;
        return this;
    }

    private WebViewBusData setJsonArrayEvents(String jsand) {
        this.jsonArrayEvents = jsand;
        return this;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final String getJsonArrayEvents() {
        return this.jsonArrayEvents;
    }
    public final String getEventType() {
        return this.eventType;
    }
    public final WebViewBusData setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public final WebViewBusData setBody(String body) {
        this.body = body;
        return this;
    }

    public final WebViewBusData setUrl(String url) {
        this.url = url;
        return this;
    }

    public final Map<String, String> getHeaders() {
        return this.headers;
    }

    public final String getBody() {
        return this.body;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    private int getInterval() {
        return this.interval;
    }

    public final void setMethod(String method) {
        this.method = method;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getMethod() {
        return this.method;
    }


    @Override
    public final String toString() {
        // Prints the interval under the label imd and includes the full headers and body.
        return "WebViewBusData{jsonArrayEvents='" + this.jsonArrayEvents + "', eventType='" + this.eventType + "', headers=" + this.headers + ", body='" + this.body + "', url='" + this.url + "', imd=" + this.interval + ", method='" + this.method + "', uuid='" + this.uuid + "'}";
    }

    /**
     * 使用 Base64 对字节数据进行编码
     *
     * @param data The bytes to be encoded
     * @return The encoded string
     */
    public static String base64Encode(byte[] data) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Each pass turns up to three input bytes into four characters. (length + 2) / 3 rounds up
        // so a final partial group is still encoded, and empty input gives an empty string.
        for (int i = 0; i < (data.length + 2) / 3; i++) {
            short[] source = new short[3];
            short[] indices = new short[4];
            for (int j = 0; j < 3; j++) {
                int index = (i * 3) + j;
                if (index < data.length) {
                    source[j] = (short) (data[index] & 255);
                } else {
                    // -1 marks a byte past the end of the input. The arrays are short, so this
                    // marker cannot collide with a real value from 0 to 255.
                    source[j] = -1;
                }
            }
            indices[0] = (short) (source[0] >> 2);
            if (source[1] == -1) {
                indices[1] = (short) ((source[0] & 3) << 4);
            } else {
                indices[1] = (short) (((source[0] & 3) << 4) + (source[1] >> 4));
            }
            if (source[1] == -1) {
                // One real byte gives two characters and two '=' pads: "M" (77) gives 77 >> 2 = 19
                // 'T' and (77 & 3) << 4 = 16 'Q', so "TQ==".
                indices[3] = 64;
                indices[2] = 64;
            } else if (source[2] == -1) {
                // Two real bytes give three characters and one pad; the third character takes the
                // second byte's low four bits shifted up by two.
                indices[2] = (short) ((source[1] & 15) << 2);
                indices[3] = 64;
            } else {
                indices[2] = (short) (((source[1] & 15) << 2) + (source[2] >> 6));
                indices[3] = (short) (source[2] & 63);
            }
            for (int k = 0; k < 4; k++) {
                byteArrayOutputStream.write(BASE64_ALPHABET.charAt(indices[k]));
            }
        }
        return new String(byteArrayOutputStream.toByteArray());
    }

    /**
     * 使用 Base64 对字节数据进行编码
     *
     * @param data       The bytes to be encoded
     * @param lineLength Ignored; lines are always 64 characters long
     * @param prefix     The indent of each line
     * @param addClose   <i>true</i> to append " )" after the last line
     * @return The encoded string
     */
    public static String encodeWrapped(byte[] data, int lineLength, String prefix, boolean addClose) {
        String encoded = base64Encode(data);
        StringBuffer stringBuffer = new StringBuffer();
        int start = 0;
        // Empty input makes the encoded string empty. The loop then never runs, so the result is
        // empty, with no prefix and no " )" even when addClose is true.
        while (start < encoded.length()) {
            stringBuffer.append(prefix);
            int end = start + 64;
            // Using >= makes a chunk that ends exactly at the end the last line, so no trailing
            // newline is written. For 100 characters the output is prefix, 64 characters and a
            // newline, then prefix, the remaining 36 and the optional " )".
            if (end >= encoded.length()) {
                stringBuffer.append(encoded.substring(start));
                if (addClose) {
                    stringBuffer.append(" )");
                }
            } else {
                stringBuffer.append(encoded.substring(start, end));
                stringBuffer.append("\n");
            }
            start = end;
        }
        return stringBuffer.toString();
    }

    /**
     * 从 String 对象解码
     *
     * @param encoded The encoded string
     * @return The data
     */
    public static byte[] base64Decode(String encoded) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bytes = encoded.getBytes();
        for (byte b : bytes) {
            if (!Character.isWhitespace((char) b)) {
                byteArrayOutputStream.write(b);
            }
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // Base64 text without whitespace always comes in groups of four characters, so any other
        // length returns null.
        if (byteArray.length % 4 != 0) {
            return null;
        }
        byteArrayOutputStream.reset();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        for (int i = 0; i < (byteArray.length + 3) / 4; i++) {
            short[] values = new short[4];
            short[] decoded = new short[3];
            for (int j = 0; j < 4; j++) {
                values[j] = (short) BASE64_ALPHABET.indexOf(byteArray[(i << 2) + j]);
            }
            decoded[0] = (short) ((values[0] << 2) + (values[1] >> 4));
            // Padding in the third place means the quad holds one byte, and the low four bits of
            // the second character must be zero. "TQ==" gives (19 << 2) + (16 >> 4) = 77 with 16 &
            // 15 = 0, so it decodes to the byte 77, while "TR==" returns null.
            if (values[2] == 64) {
                decoded[1] = -1;
                decoded[2] = -1;
                if ((values[1] & 15) != 0) {
                    return null;
                }
            } else if (values[3] == 64) {
                // One pad means two bytes; the & 255 drops the bits that values[1] << 4 carries
                // over from the first byte.
                decoded[1] = (short) (((values[1] << 4) + (values[2] >> 2)) & 255);
                decoded[2] = -1;
                // For the same reason, the third character's low two bits must be zero here.
                if ((values[2] & 3) != 0) {
                    return null;
                }
            } else {
                decoded[1] = (short) (((values[1] << 4) + (values[2] >> 2)) & 255);
                decoded[2] = (short) (((values[2] << 6) + values[3]) & 255);
            }
            for (short s : decoded) {
                try {
                    // Negative entries mark bytes removed by padding and are skipped. decoded[0]
                    // is not masked, but writeByte keeps only its low eight bits.
                    if (s >= 0) {
                        dataOutputStream.writeByte(s);
                    }
                } catch (IOException ignored) {
                    break;
                }
            }
        }
        return byteArrayOutputStream.toByteArray();
    }
}
