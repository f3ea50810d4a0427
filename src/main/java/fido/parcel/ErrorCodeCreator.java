/*
 * Rebuilds an ErrorCode from one int read off the parcel through ErrorCode.toErrorCode.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.u2f.api.common.ErrorCode;

/**
 * Parcelable creator for {@link ErrorCode}.
 */
public final class ErrorCodeCreator implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel parcel) {
    return ErrorCode.toErrorCode(parcel.readInt());
  }

  @Override
  public Object[] newArray(int size) {
    // The array's elements start out as null.
    return new ErrorCode[size];
  }
}
