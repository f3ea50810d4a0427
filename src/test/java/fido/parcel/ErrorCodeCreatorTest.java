/*
 * Checks that writing ErrorCode.TIMEOUT to a Parcel and reading it back through ErrorCodeCreator
 * yields the same constant, not just an equal value.
 */
package fido.parcel;

import static org.junit.Assert.*;

import android.os.Parcel;

import com.google.android.gms.fido.u2f.api.common.ErrorCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorCodeCreatorTest {

    @Test
    public void readsBackTheErrorCodeWrittenToAParcel() {
        Parcel parcel = Parcel.obtain();
        ErrorCode.TIMEOUT.writeToParcel(parcel, 0);
        // Rewinds to the start, or the read would begin after the bytes just written.
        parcel.setDataPosition(0);
        assertSame(ErrorCode.TIMEOUT, new ErrorCodeCreator().createFromParcel(parcel));
        parcel.recycle();
    }
}
