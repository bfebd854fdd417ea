package com.rensarix.fino.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListAdapter;

import com.rensarix.fino.invoice.util.Crc16Util;
import com.rensarix.fino.invoice.view.EmailAutoCompleteTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Rules the mail-forward input and the company-title QR code rest on. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceToolsRulesTest {

    @Test
    public void forwardAddressOffersOnlyTheDomainsThatFitWhatIsTyped() throws Exception {
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        EmailAutoCompleteTextView view = new EmailAutoCompleteTextView(host, null);
        host.setContentView(view);
        view.requestFocus();
        view.setText("abc@1");
        ListAdapter adapter = view.getAdapter();
        InvoiceTestSupport.waitFor(() -> adapter.getCount() == 2);
        assertEquals("abc@163.com", adapter.getItem(0));
        assertEquals("abc@126.com", adapter.getItem(1));
        view.setText("abc@qq");
        InvoiceTestSupport.waitFor(() -> adapter.getCount() == 1);
        view.setText("@qq");
        InvoiceTestSupport.waitFor(() -> adapter.getCount() == 0);
    }

    @Test
    public void titleQrPayloadIsTheTextWithItsCrcInBase64BetweenMarkers() {
        String tag = new Crc16Util().buildCrcTag("示例</>123</>");
        assertTrue(tag.startsWith("$01") && tag.endsWith(" $"));
        String inner = new String(Base64.getDecoder().decode(tag.substring(3, tag.length() - 2)), StandardCharsets.UTF_8);
        assertTrue(inner.startsWith("示例</>123</>"));
        assertTrue(inner.substring("示例</>123</>".length()).matches("[0-9A-F]{4}"));
    }
}
