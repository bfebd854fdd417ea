/*
 * Checks the form of buildCrcTag's output for a company-title QR payload, unpacking it with the
 * JVM's own Base64 decoder.
 */
package com.rensarix.fino.invoice;

import static org.junit.Assert.assertTrue;

import com.rensarix.fino.invoice.util.Crc16Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** The rule the company-title QR code rests on. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceToolsRulesTest {

    @Test
    public void titleQrPayloadIsTheTextWithItsCrcInBase64BetweenMarkers() {
        String tag = new Crc16Util().buildCrcTag("示例</>123</>");
        assertTrue(tag.startsWith("$01") && tag.endsWith(" $"));
        // The three-character prefix and two-character suffix are cut off, and the middle is
        // decoded as UTF-8; it must hold the input text followed by exactly four uppercase hex
        // digits.
        String inner = new String(Base64.getDecoder().decode(tag.substring(3, tag.length() - 2)), StandardCharsets.UTF_8);
        assertTrue(inner.startsWith("示例</>123</>"));
        assertTrue(inner.substring("示例</>123</>".length()).matches("[0-9A-F]{4}"));
    }
}
