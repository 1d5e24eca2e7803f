/*
 * Turns Android Parcel data into one of thirty object types and allocates typed arrays of them,
 * with a single int fixed at construction steering both createFromParcel and newArray. Most
 * branches read a tagged layout: they keep y1_2.O's result as the loop bound, read one int header
 * per field, dispatch on its low 16 bits as a field number, hand unknown numbers to y1_2.L, and
 * call y1_2.o before building the object from locals that keep their defaults when a field is
 * absent. Five branches read plain positional values or delegate instead. Three static writers
 * emit the tagged layout with field numbers that line up with the matching reader branches.
 */
package parcel.creators;

import connection.ClientOptions;
import connection.ConnectionInfo;
import connection.FeatureVersion;

import service.AccountRequest;
import service.ConnectionConfig;
import service.GetServiceRequest;
import service.ListenerOptions;
import service.ResponseBundle;
import service.ResultList;
import service.SessionRequest;
import service.TelemetryRecord;

import layout.ParcelableFlags;
import layout.ParcelableIntArrays;
import layout.ParcelableListHolder;

import app.ads.task.AnalyticsConfig;
import app.ads.task.BundleHolder;
import app.ads.task.CounterValue;
import app.ads.task.EventParams;
import app.ads.task.EventRecord;
import app.ads.task.MeasurementRecord;
import app.ads.task.ParamBundle;
import app.ads.task.RecordList;
import app.ads.task.SessionEvent;
import app.ads.task.UserProperty;
import app.ads.task.ValueList;

import intents.PendingIntentCreator;
import intents.PendingIntentHolder;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.F1_2;
import com.google.android.gms.internal.measurement.y1_2;

import java.util.ArrayList;

/**
 * {@link Parcelable.Creator} shared by several parcelable types; {@link #type} selects the type
 * that is read or allocated.
 */
public final class TypedParcelCreator implements Parcelable.Creator {

  /**
   * Selects the branch in both createFromParcel and newArray, so one value always pairs a reader
   * with the array type it allocates. Values 0 through 28 name specific types; any other value,
   * including negatives, falls to the AnalyticsConfig branch in both methods. Because the field is
   * final, one instance serves exactly one type for its lifetime.
   */
  public final int type;

  /**
   * No range check is done here; an out-of-range value is accepted and silently picks the default
   * AnalyticsConfig branch later.
   */
  public TypedParcelCreator(int type) {
    this.type = type;
  }

  /**
   * Writes fields 1 to 8 and 10 to 15 in ascending order, which is the set the type 14 branch of
   * createFromParcel reads back; number 9 is never used, and a stray field 9 would reach that
   * branch's default and go to y1_2.L. Object and array fields forward the caller's flags, while
   * strings, the binder and the bundle are written without them. Fields the reader does not find
   * keep its defaults, so every value written here replaces one of those defaults.
   */
  public static void writeGetServiceRequest(GetServiceRequest r, Parcel dest, int flags) {
    // The value returned here is kept in start and passed to the closing F1_2.L call, so every
    // field write below has to sit between the two calls.
    int start = F1_2.I(dest, 20293);
    int versionCode = r.versionCode;
    // Each int field follows the same two-step pattern, F1_2.N with its field number and 4, then
    // the raw value; fields 2, 3 and 13 repeat it, and the booleans at 12 and 14 reuse it with an
    // int payload.
    F1_2.N(dest, 1, 4);
    dest.writeInt(versionCode);
    int serviceId = r.serviceId;
    F1_2.N(dest, 2, 4);
    dest.writeInt(serviceId);
    int clientVersion = r.clientVersion;
    F1_2.N(dest, 3, 4);
    dest.writeInt(clientVersion);
    F1_2.D(dest, 4, r.callingPackage);
    F1_2.A(dest, 5, r.accountAccessor);
    // Scopes travel as field 6 and the two feature arrays as fields 10 and 11; the reader restores
    // them with y1_2.m using Scope.CREATOR and FeatureVersion.CREATOR respectively.
    F1_2.G(dest, 6, r.scopes, flags);
    F1_2.y(dest, 7, r.extras);
    F1_2.C(dest, 8, r.account, flags);
    F1_2.G(dest, 10, r.defaultFeatures, flags);
    F1_2.G(dest, 11, r.apiFeatures, flags);
    boolean supportsConnectionInfo = r.supportsConnectionInfo;
    F1_2.N(dest, 12, 4);
    // The boolean becomes the int 1 or 0, and the reader reads field 12 back with y1_2.F.
    dest.writeInt(supportsConnectionInfo ? 1 : 0);
    int requestCode = r.requestCode;
    F1_2.N(dest, 13, 4);
    dest.writeInt(requestCode);
    boolean attributionRequested = r.attributionRequested;
    F1_2.N(dest, 14, 4);
    dest.writeInt(attributionRequested ? 1 : 0);
    F1_2.D(dest, 15, r.attributionTag);
    // Closes the block opened at the top with the saved start value; dropping this call would
    // leave the fields written without their matching close.
    F1_2.L(dest, start);
  }

  /**
   * Emits fields 2 to 5, which is exactly what the type 23 branch reads; there is no field 1. The
   * name is copied into a local before F1_2.I is called, but only the order of the writes to dest
   * matters for the layout. The params object at field 3 receives the caller's flags and is read
   * back as a ParamBundle through ParamBundle.CREATOR.
   */
  public static void writeEventParams(EventParams r, Parcel dest, int flags) {
    String name = r.name;
    int start = F1_2.I(dest, 20293);
    F1_2.D(dest, 2, name);
    F1_2.C(dest, 3, r.params, flags);
    F1_2.D(dest, 4, r.origin);
    long timestamp = r.timestamp;
    // The long timestamp uses the same pattern as the int fields, but with 8 passed to F1_2.N and
    // writeLong for the value.
    F1_2.N(dest, 5, 8);
    dest.writeLong(timestamp);
    F1_2.L(dest, start);
  }

  /**
   * Writes fields 1, 2, 3, 4, 6, 7 and 8 for the type 28 reader; field 5 is never written, so a
   * UserProperty read back from this output always has a null floatValue. No flags parameter
   * exists because every field is primitive or a string.
   */
  public static void writeUserProperty(UserProperty r, Parcel dest) {
    int versionCode = r.versionCode;
    int start = F1_2.I(dest, 20293);
    F1_2.N(dest, 1, 4);
    dest.writeInt(versionCode);
    F1_2.D(dest, 2, r.name);
    long timestamp = r.timestamp;
    F1_2.N(dest, 3, 8);
    dest.writeLong(timestamp);
    Long longValue = r.longValue;
    // The boxed long is written only when present; leaving field 4 out lets the reader keep its
    // null default. For example, longValue null and doubleValue 2.5 produce fields 1, 2, 3, 6, 7
    // and 8, and the reader ends with longValue null and doubleValue 2.5.
    if (longValue != null) {
      F1_2.N(dest, 4, 8);
      dest.writeLong(longValue);
    }
    F1_2.D(dest, 6, r.stringValue);
    F1_2.D(dest, 7, r.origin);
    Double doubleValue = r.doubleValue;
    // Same rule as the long: field 8 appears only for a non-null doubleValue, and the null check
    // above keeps the unboxing in writeDouble from throwing.
    if (doubleValue != null) {
      F1_2.N(dest, 8, 8);
      dest.writeDouble(doubleValue);
    }
    F1_2.L(dest, start);
  }

  /**
   * Builds one object from the parcel according to type. Tagged branches loop while the data
   * position is below the bound from y1_2.O, so fields can arrive in any order, repeat, or be
   * missing; a repeated field simply overwrites the earlier value. Positional branches (6, 15, 16,
   * 17) read a fixed sequence whose order must match the writer exactly, and branch 18 hands the
   * parcel to the ParcelImpl constructor. The result is typed Object, so callers cast it to the
   * type that type selects.
   */
  @Override
  public final Object createFromParcel(Parcel parcel) {
    switch(this.type) {
      case 0: {
        // Every local starts at a default (null, 0 or 0L) so that a field missing from the parcel
        // still gives the GoogleSignInAccount constructor a value.
        int end = y1_2.O(parcel);
        int versionCode = 0;
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        Uri photoUrl = null;
        String serverAuthCode = null;
        String identifierKey = null;
        ArrayList grantedScopes = null;
        String givenName = null;
        String familyName = null;
        long expirationTime = 0L;
        // Each pass consumes one header and one field's worth of data, and the loop stops once the
        // position reaches end.
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          // Casting to char keeps only the low 16 bits of the header, so a header whose low 16
          // bits equal 3 lands in case 3 whatever its upper bits hold.
          switch(((char)header)) {
            case 1: {
              versionCode = y1_2.H(parcel, header);
              break;
            }
            case 2: {
              id = y1_2.j(parcel, header);
              break;
            }
            case 3: {
              idToken = y1_2.j(parcel, header);
              break;
            }
            case 4: {
              email = y1_2.j(parcel, header);
              break;
            }
            case 5: {
              displayName = y1_2.j(parcel, header);
              break;
            }
            case 6: {
              photoUrl = (Uri)y1_2.i(parcel, header, Uri.CREATOR);
              break;
            }
            case 7: {
              serverAuthCode = y1_2.j(parcel, header);
              break;
            }
            case 8: {
              expirationTime = y1_2.I(parcel, header);
              break;
            }
            case 9: {
              identifierKey = y1_2.j(parcel, header);
              break;
            }
            case 10: {
              grantedScopes = y1_2.n(parcel, header, Scope.CREATOR);
              break;
            }
            case 11: {
              givenName = y1_2.j(parcel, header);
              break;
            }
            case 12: {
              familyName = y1_2.j(parcel, header);
              break;
            }
            // Field numbers without a case here, for example 13, go to y1_2.L with their header
            // instead of raising an error, so the parcel may carry fields this branch does not
            // know.
            default: {
              y1_2.L(parcel, header);
            }
          }
        }
        // y1_2.o is called with the same bound once the loop ends and before the object is
        // constructed.
        y1_2.o(parcel, end);
        return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, identifierKey, grantedScopes, givenName, familyName);
      }
      // ConnectionInfo carries four fields; field 3 is a nested PendingIntent read through the
      // platform's PendingIntent.CREATOR, and it stays null when absent.
      case 1: {
        int end = y1_2.O(parcel);
        int versionCode = 0;
        int statusCode = 0;
        PendingIntent resolution = null;
        String message = null;
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char field = (char)header;
          if(field == 1) {
            versionCode = y1_2.H(parcel, header);
          }
          else if(field == 2) {
            statusCode = y1_2.H(parcel, header);
          }
          else if(field == 3) {
            resolution = (PendingIntent)y1_2.i(parcel, header, PendingIntent.CREATOR);
          }
          else if(field == 4) {
            message = y1_2.j(parcel, header);
          }
          else {
            y1_2.L(parcel, header);
          }
        }
        y1_2.o(parcel, end);
        return new ConnectionInfo(versionCode, statusCode, resolution, message);
      }
      // The version defaults to -1L rather than 0 when field 3 is missing. The constructor takes
      // oldVersion, version and name, the reverse of their field numbers 2, 3 and 1.
      case 2: {
        int end = y1_2.O(parcel);
        long version = -1L;
        int oldVersion = 0;
        String name = null;
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char field = (char)header;
          if(field == 1) {
            name = y1_2.j(parcel, header);
          }
          else if(field == 2) {
            oldVersion = y1_2.H(parcel, header);
          }
          else if(field == 3) {
            version = y1_2.I(parcel, header);
          }
          else {
            y1_2.L(parcel, header);
          }
        }
        y1_2.o(parcel, end);
        return new FeatureVersion(oldVersion, version, name);
      }
      // The boolean sits in field 1 but is passed last to the constructor, and the two ints from
      // fields 3 and 4 come first; keep this mapping in mind when reordering.
      case 3: {
        int end = y1_2.O(parcel);
        String name = null;
        int firstValue = 0;
        int secondValue = 0;
        boolean enabled = false;
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char field = (char)header;
          if(field == 1) {
            enabled = y1_2.F(parcel, header);
          }
          else if(field == 2) {
            name = y1_2.j(parcel, header);
          }
          else if(field == 3) {
            firstValue = y1_2.H(parcel, header);
          }
          else if(field == 4) {
            secondValue = y1_2.H(parcel, header);
          }
          else {
            y1_2.L(parcel, header);
          }
        }
        y1_2.o(parcel, end);
        return new ClientOptions(firstValue, secondValue, name, enabled);
      }
      // The Scope constructor takes the string from field 2 before the version code from field 1.
      case 4: {
        int end = y1_2.O(parcel);
        int versionCode = 0;
        String scopeUri = null;
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char field = (char)header;
          if(field == 1) {
            versionCode = y1_2.H(parcel, header);
          }
          else if(field == 2) {
            scopeUri = y1_2.j(parcel, header);
          }
          else {
            y1_2.L(parcel, header);
          }
        }
        y1_2.o(parcel, end);
        return new Scope(scopeUri, versionCode);
      }
      // Status reads a PendingIntent from field 3 and a nested ConnectionInfo from field 4, and
      // the constructor takes them in that same order after the code and message.
      case 5: {
        int end = y1_2.O(parcel);
        int statusCode = 0;
        String message = null;
        ConnectionInfo connectionInfo = null;
        PendingIntent pendingIntent = null;
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char field = (char)header;
          if(field == 1) {
            statusCode = y1_2.H(parcel, header);
          }
          else if(field == 2) {
            message = y1_2.j(parcel, header);
          }
          else if(field == 3) {
            pendingIntent = (PendingIntent)y1_2.i(parcel, header, PendingIntent.CREATOR);
          }
          else if(field == 4) {
            connectionInfo = (ConnectionInfo)y1_2.i(parcel, header, ConnectionInfo.CREATOR);
          }
          else {
            y1_2.L(parcel, header);
          }
        }
        y1_2.o(parcel, end);
        return new Status(statusCode, message, pendingIntent, connectionInfo);
      }
      // This type has no tagged block. It reads a PendingIntent with PendingIntentCreator's class
      // loader, then one int, in that fixed order; any nonzero int becomes true, so 2 reads as
      // true.
      case 6: {
        return new PendingIntentHolder(((PendingIntent)parcel.readParcelable(PendingIntentCreator.class.getClassLoader())), parcel.readInt() != 0);
      }
      // Field 2 is a list of TelemetryRecord objects read through TelemetryRecord.CREATOR, and it
      // stays null when the field is absent.
      case 7: {
        int end = y1_2.O(parcel);
        int telemetryConfig = 0;
        ArrayList records = null;
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char field = (char)header;
          if(field == 1) {
            telemetryConfig = y1_2.H(parcel, header);
          }
          else if(field == 2) {
            records = y1_2.n(parcel, header, TelemetryRecord.CREATOR);
          }
          else {
            y1_2.L(parcel, header);
          }
        }
        y1_2.o(parcel, end);
        return new ResultList(telemetryConfig, records);
      }
      // Nine fields map to TelemetryRecord. lastCode defaults to -1 instead of 0 when field 9 is
      // absent, and fields 4 and 5 are the only longs.
      case 8: {
        int end = y1_2.O(parcel);
        int methodKey = 0;
        int resultCode = 0;
        int connectionResult = 0;
        int latency = 0;
        int lastCode = -1;
        String moduleId = null;
        String entryPoint = null;
        long startTime = 0L;
        long endTime = 0L;
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch(((char)header)) {
            case 1: {
              methodKey = y1_2.H(parcel, header);
              break;
            }
            case 2: {
              resultCode = y1_2.H(parcel, header);
              break;
            }
            case 3: {
              connectionResult = y1_2.H(parcel, header);
              break;
            }
            case 4: {
              startTime = y1_2.I(parcel, header);
              break;
            }
            case 5: {
              endTime = y1_2.I(parcel, header);
              break;
            }
            case 6: {
              moduleId = y1_2.j(parcel, header);
              break;
            }
            case 7: {
              entryPoint = y1_2.j(parcel, header);
              break;
            }
            case 8: {
              latency = y1_2.H(parcel, header);
              break;
            }
            case 9: {
              lastCode = y1_2.H(parcel, header);
              break;
            }
            default: {
              y1_2.L(parcel, header);
            }
          }
        }
        y1_2.o(parcel, end);
        return new TelemetryRecord(methodKey, resultCode, connectionResult, startTime, endTime, moduleId, entryPoint, latency, lastCode);
      }
      // Field 4 nests a full GoogleSignInAccount read through GoogleSignInAccount.CREATOR; field 2
      // is a platform Account.
      case 9: {
        int end = y1_2.O(parcel);
        Account account = null;
        int sessionId = 0;
        int versionCode = 0;
        GoogleSignInAccount signInAccount = null;
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char field = (char)header;
          if(field == 1) {
            versionCode = y1_2.H(parcel, header);
          }
          else if(field == 2) {
            account = (Account)y1_2.i(parcel, header, Account.CREATOR);
          }
          else if(field == 3) {
            sessionId = y1_2.H(parcel, header);
          }
          else if(field == 4) {
            signInAccount = (GoogleSignInAccount)y1_2.i(parcel, header, GoogleSignInAccount.CREATOR);
          }
          else {
            y1_2.L(parcel, header);
          }
        }
        y1_2.o(parcel, end);
        return new AccountRequest(versionCode, account, sessionId, signInAccount);
      }
      // Field 2 arrives as an IBinder through y1_2.G, and fields 4 and 5 are booleans that default
      // to false when absent.
      case 10: {
        int end = y1_2.O(parcel);
        IBinder accountAccessor = null;
        ConnectionInfo connectionInfo = null;
        int versionCode = 0;
        boolean saveDefaultAccount = false;
        boolean fromCrossClientAuth = false;
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char field = (char)header;
          if(field == 1) {
            versionCode = y1_2.H(parcel, header);
          }
          else if(field == 2) {
            accountAccessor = y1_2.G(parcel, header);
          }
          else if(field == 3) {
            connectionInfo = (ConnectionInfo)y1_2.i(parcel, header, ConnectionInfo.CREATOR);
          }
          else if(field == 4) {
            saveDefaultAccount = y1_2.F(parcel, header);
          }
          else if(field == 5) {
            fromCrossClientAuth = y1_2.F(parcel, header);
          }
          else {
            y1_2.L(parcel, header);
          }
        }
        y1_2.o(parcel, end);
        return new SessionRequest(versionCode, accountAccessor, connectionInfo, saveDefaultAccount, fromCrossClientAuth);
      }
      // The constructor puts the ints from fields 4 and 5 ahead of the booleans from fields 2 and
      // 3, so argument order does not follow field order.
      case 11: {
        int end = y1_2.O(parcel);
        int versionCode = 0;
        int batchPeriod = 0;
        int maxMethodInvocations = 0;
        boolean methodInvocationsEnabled = false;
        boolean methodTimingEnabled = false;
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char field = (char)header;
          if(field == 1) {
            versionCode = y1_2.H(parcel, header);
          }
          else if(field == 2) {
            methodInvocationsEnabled = y1_2.F(parcel, header);
          }
          else if(field == 3) {
            methodTimingEnabled = y1_2.F(parcel, header);
          }
          else if(field == 4) {
            batchPeriod = y1_2.H(parcel, header);
          }
          else if(field == 5) {
            maxMethodInvocations = y1_2.H(parcel, header);
          }
          else {
            y1_2.L(parcel, header);
          }
        }
        y1_2.o(parcel, end);
        return new ConnectionConfig(versionCode, batchPeriod, maxMethodInvocations, methodInvocationsEnabled, methodTimingEnabled);
      }
      // Unlike the other branches, this one builds the object with a no-argument constructor and
      // assigns its four fields afterwards; absent fields leave null or 0 in them.
      case 12: {
        int end = y1_2.O(parcel);
        Bundle extras = null;
        ListenerOptions listenerOptions = null;
        int version = 0;
        FeatureVersion[] features = null;
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char field = (char)header;
          if(field == 1) {
            extras = y1_2.f(parcel, header);
          }
          else if(field == 2) {
            features = (FeatureVersion[])y1_2.m(parcel, header, FeatureVersion.CREATOR);
          }
          else if(field == 3) {
            version = y1_2.H(parcel, header);
          }
          else if(field == 4) {
            listenerOptions = (ListenerOptions)y1_2.i(parcel, header, ListenerOptions.CREATOR);
          }
          else {
            y1_2.L(parcel, header);
          }
        }
        y1_2.o(parcel, end);
        ResponseBundle responseBundle = new ResponseBundle();
        responseBundle.extras = extras;
        responseBundle.features = features;
        responseBundle.version = version;
        responseBundle.options = listenerOptions;
        return responseBundle;
      }
      // Two int-array fields (4 and 6) are read inline rather than through a helper, and a zero
      // size yields null for either array.
      case 13: {
        int end = y1_2.O(parcel);
        ConnectionConfig connectionConfig = null;
        int[] methodKeys = null;
        int[] excludedKeys = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int maxInvocations = 0;
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch(((char)header)) {
            case 1: {
              connectionConfig = (ConnectionConfig)y1_2.i(parcel, header, ConnectionConfig.CREATOR);
              break;
            }
            case 2: {
              firstFlag = y1_2.F(parcel, header);
              break;
            }
            case 3: {
              secondFlag = y1_2.F(parcel, header);
              break;
            }
            case 4: {
              // The size from y1_2.J is taken before the array is read, and the start position is
              // recorded so the cursor can be placed from them later.
              int size = y1_2.J(parcel, header);
              int position = parcel.dataPosition();
              if(size != 0) {
                methodKeys = parcel.createIntArray();
                // Jumping to position plus size puts the cursor at the end of the field whatever
                // createIntArray consumed. For example, a start of 100 and a size of 24 leave the
                // cursor at 124 for the next header.
                parcel.setDataPosition(position + size);
              }
              else {
                methodKeys = null;
              }
              break;
            }
            case 5: {
              maxInvocations = y1_2.H(parcel, header);
              break;
            }
            case 6: {
              // Field 6 repeats the field 4 procedure for the second array, including the jump to
              // position plus size.
              int size = y1_2.J(parcel, header);
              int position = parcel.dataPosition();
              if(size != 0) {
                excludedKeys = parcel.createIntArray();
                parcel.setDataPosition(position + size);
              }
              else {
                excludedKeys = null;
              }
              break;
            }
            default: {
              y1_2.L(parcel, header);
            }
          }
        }
        y1_2.o(parcel, end);
        return new ListenerOptions(connectionConfig, firstFlag, secondFlag, methodKeys, maxInvocations, excludedKeys);
      }
      // This reader pairs with writeGetServiceRequest above. Defaults are not null: scopes and
      // both feature arrays start from the GetServiceRequest defaults, and extras starts as a
      // fresh empty Bundle, so a parcel without fields 6, 7, 10 or 11 still yields usable values.
      case 14: {
        int end = y1_2.O(parcel);
        Bundle extras = new Bundle();
        Scope[] scopes = GetServiceRequest.DEFAULT_SCOPES;
        FeatureVersion[] defaultFeatures = GetServiceRequest.DEFAULT_FEATURES;
        // apiFeatures starts as the same array object as defaultFeatures' initial value, not as a
        // copy. If field 10 is present but 11 is not, apiFeatures keeps referring to
        // DEFAULT_FEATURES rather than to the parsed field 10.
        FeatureVersion[] apiFeatures = defaultFeatures;
        Account account = null;
        int versionCode = 0;
        int serviceId = 0;
        int clientVersion = 0;
        int requestCode = 0;
        boolean supportsConnectionInfo = false;
        boolean attributionRequested = false;
        String attributionTag = null;
        String callingPackage = null;
        IBinder accountAccessor = null;
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch(((char)header)) {
            case 1: {
              versionCode = y1_2.H(parcel, header);
              break;
            }
            case 2: {
              serviceId = y1_2.H(parcel, header);
              break;
            }
            case 3: {
              clientVersion = y1_2.H(parcel, header);
              break;
            }
            case 4: {
              callingPackage = y1_2.j(parcel, header);
              break;
            }
            case 5: {
              accountAccessor = y1_2.G(parcel, header);
              break;
            }
            case 6: {
              scopes = (Scope[])y1_2.m(parcel, header, Scope.CREATOR);
              break;
            }
            case 7: {
              extras = y1_2.f(parcel, header);
              break;
            }
            case 8: {
              account = (Account)y1_2.i(parcel, header, Account.CREATOR);
              break;
            }
            case 10: {
              defaultFeatures = (FeatureVersion[])y1_2.m(parcel, header, FeatureVersion.CREATOR);
              break;
            }
            case 11: {
              apiFeatures = (FeatureVersion[])y1_2.m(parcel, header, FeatureVersion.CREATOR);
              break;
            }
            case 12: {
              supportsConnectionInfo = y1_2.F(parcel, header);
              break;
            }
            case 13: {
              requestCode = y1_2.H(parcel, header);
              break;
            }
            case 14: {
              attributionRequested = y1_2.F(parcel, header);
              break;
            }
            case 15: {
              attributionTag = y1_2.j(parcel, header);
              break;
            }
            default: {
              y1_2.L(parcel, header);
            }
          }
        }
        y1_2.o(parcel, end);
        return new GetServiceRequest(versionCode, serviceId, clientVersion, callingPackage, accountAccessor, scopes, extras, account, defaultFeatures, apiFeatures, supportsConnectionInfo, requestCode, attributionRequested, attributionTag);
      }
      // Three positional ints. The boolean is true only when the int is exactly 1, so 2 reads as
      // false, unlike type 6 where any nonzero value counts as true.
      case 15: {
        int anchorPosition = parcel.readInt();
        int anchorOffset = parcel.readInt();
        boolean anchorLayoutFromEnd = parcel.readInt() == 1;
        ParcelableFlags parcelableFlags = new ParcelableFlags();
        parcelableFlags.anchorPosition = anchorPosition;
        parcelableFlags.anchorOffset = anchorOffset;
        parcelableFlags.anchorLayoutFromEnd = anchorLayoutFromEnd;
        return parcelableFlags;
      }
      // Four ints are read in a fixed order, and the count is the last of them, read before the
      // array it describes.
      case 16: {
        int position = parcel.readInt();
        int gapDir = parcel.readInt();
        boolean hasUnwantedGapAfter = parcel.readInt() == 1;
        int count = parcel.readInt();
        ParcelableIntArrays parcelableIntArrays = new ParcelableIntArrays();
        parcelableIntArrays.position = position;
        parcelableIntArrays.gapDir = gapDir;
        parcelableIntArrays.hasUnwantedGapAfter = hasUnwantedGapAfter;
        // The array is only present when a positive count was written
        if(count > 0) {
          parcelableIntArrays.gapPerSpan = new int[count];
          parcel.readIntArray(parcelableIntArrays.gapPerSpan);
        }
        return parcelableIntArrays;
      }
      // Reads two sized int arrays, three booleans and a list in a fixed order. Each size is
      // stored even when it is zero or negative, but its array is allocated and read only for a
      // positive size. All three booleans use the exactly-1 rule, so 2 reads as false.
      case 17: {
        int anchorPosition = parcel.readInt();
        int visibleAnchorPosition = parcel.readInt();
        int spanOffsetsSize = parcel.readInt();
        ParcelableListHolder parcelableListHolder = new ParcelableListHolder();
        parcelableListHolder.anchorPosition = anchorPosition;
        parcelableListHolder.visibleAnchorPosition = visibleAnchorPosition;
        parcelableListHolder.spanOffsetsSize = spanOffsetsSize;
        if(spanOffsetsSize > 0) {
          parcelableListHolder.spanOffsets = new int[spanOffsetsSize];
          parcel.readIntArray(parcelableListHolder.spanOffsets);
        }
        // The second size is read only after the first array has been consumed, so the first size
        // must match what was written or this read lands inside array data.
        int spanLookupSize = parcel.readInt();
        parcelableListHolder.spanLookupSize = spanLookupSize;
        if(spanLookupSize > 0) {
          parcelableListHolder.spanLookup = new int[spanLookupSize];
          parcel.readIntArray(parcelableListHolder.spanLookup);
        }
        parcelableListHolder.reverseLayout = parcel.readInt() == 1;
        parcelableListHolder.anchorLayoutFromEnd = parcel.readInt() == 1;
        parcelableListHolder.lastLayoutRtl = parcel.readInt() == 1;
        // The list elements are restored with ParcelableIntArrays' class loader, the type that
        // type 16 produces.
        parcelableListHolder.fullSpanItems = parcel.readArrayList(ParcelableIntArrays.class.getClassLoader());
        return parcelableListHolder;
      }
      case 18: {
        // The whole remaining read is left to the ParcelImpl constructor; nothing is read here
        // first.
        return new ParcelImpl(parcel);
      }
      // Field 2 is the int event type and fields 1 and 3 are longs, yet the constructor takes the
      // event type first.
      case 19: {
        int end = y1_2.O(parcel);
        long timestamp = 0L;
        long duration = 0L;
        int eventType = 0;
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char field = (char)header;
          if(field == 1) {
            timestamp = y1_2.I(parcel, header);
          }
          else if(field == 2) {
            eventType = y1_2.H(parcel, header);
          }
          else if(field == 3) {
            duration = y1_2.I(parcel, header);
          }
          else {
            y1_2.L(parcel, header);
          }
        }
        y1_2.o(parcel, end);
        return new SessionEvent(eventType, timestamp, duration);
      }
      // There is no field 1. Field 4 nests a UserProperty, and fields 8, 10 and 12 each nest an
      // EventParams through EventParams.CREATOR, the same layout writeEventParams produces.
      case 20: {
        int end = y1_2.O(parcel);
        String packageName = null;
        String origin = null;
        UserProperty userProperty = null;
        String triggerEventName = null;
        EventParams timedOutEvent = null;
        EventParams triggeredEvent = null;
        EventParams expiredEvent = null;
        long creationTimestamp = 0L;
        long triggerTimeout = 0L;
        long timeToLive = 0L;
        boolean active = false;
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char field = (char)header;
          switch(field) {
            case 2: {
              packageName = y1_2.j(parcel, header);
              break;
            }
            case 3: {
              origin = y1_2.j(parcel, header);
              break;
            }
            case 4: {
              userProperty = (UserProperty)y1_2.i(parcel, header, UserProperty.CREATOR);
              break;
            }
            case 5: {
              creationTimestamp = y1_2.I(parcel, header);
              break;
            }
            case 6: {
              active = y1_2.F(parcel, header);
              break;
            }
            case 7: {
              triggerEventName = y1_2.j(parcel, header);
              break;
            }
            case 8: {
              timedOutEvent = (EventParams)y1_2.i(parcel, header, EventParams.CREATOR);
              break;
            }
            case 9: {
              triggerTimeout = y1_2.I(parcel, header);
              break;
            }
            case 10: {
              triggeredEvent = (EventParams)y1_2.i(parcel, header, EventParams.CREATOR);
              break;
            }
            case 11: {
              timeToLive = y1_2.I(parcel, header);
              break;
            }
            case 12: {
              expiredEvent = (EventParams)y1_2.i(parcel, header, EventParams.CREATOR);
              break;
            }
            default: {
              y1_2.L(parcel, header);
            }
          }
        }
        y1_2.o(parcel, end);
        return new EventRecord(packageName, origin, userProperty, creationTimestamp, active, triggerEventName, timedOutEvent, triggerTimeout, triggeredEvent, timeToLive, expiredEvent);
      }
      // The bundle is expected under field 1 here, while type 22 expects it under field 2; a
      // bundle under the other number goes to y1_2.L and leaves the result holding null.
      case 21: {
        int end = y1_2.O(parcel);
        Bundle bundle = null;
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          if(((char)header) == 1) {
            bundle = y1_2.f(parcel, header);
          }
          else {
            y1_2.L(parcel, header);
          }
        }
        y1_2.o(parcel, end);
        return new BundleHolder(bundle);
      }
      // Only field 2 is kept; a bundle written as field 1 would be passed to y1_2.L, and
      // ParamBundle would be built with null.
      case 22: {
        int end = y1_2.O(parcel);
        Bundle bundle = null;
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          if(((char)header) == 2) {
            bundle = y1_2.f(parcel, header);
          }
          else {
            y1_2.L(parcel, header);
          }
        }
        y1_2.o(parcel, end);
        return new ParamBundle(bundle);
      }
      // Reads back exactly the fields 2 to 5 that writeEventParams emits. Field 1 has no case and
      // goes to y1_2.L.
      case 23: {
        int end = y1_2.O(parcel);
        long timestamp = 0L;
        String name = null;
        ParamBundle params = null;
        String origin = null;
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char field = (char)header;
          if(field == 2) {
            name = y1_2.j(parcel, header);
          }
          else if(field == 3) {
            params = (ParamBundle)y1_2.i(parcel, header, ParamBundle.CREATOR);
          }
          else if(field == 4) {
            origin = y1_2.j(parcel, header);
          }
          else if(field == 5) {
            timestamp = y1_2.I(parcel, header);
          }
          else {
            y1_2.L(parcel, header);
          }
        }
        y1_2.o(parcel, end);
        return new EventParams(name, params, origin, timestamp);
      }
      // Field 1 is the name and field 3 the version, but the constructor takes version, value and
      // name in that order.
      case 24: {
        int end = y1_2.O(parcel);
        long value = 0L;
        String name = null;
        int version = 0;
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          char field = (char)header;
          if(field == 1) {
            name = y1_2.j(parcel, header);
          }
          else if(field == 2) {
            value = y1_2.I(parcel, header);
          }
          else if(field == 3) {
            version = y1_2.H(parcel, header);
          }
          else {
            y1_2.L(parcel, header);
          }
        }
        y1_2.o(parcel, end);
        return new CounterValue(version, value, name);
      }
      // Field 2 is read as a byte array through y1_2.g; fields 1 and 6 are longs and field 5 the
      // record type.
      case 25: {
        int end = y1_2.O(parcel);
        long id = 0L;
        byte[] payload = null;
        String appId = null;
        Bundle extras = null;
        String source = null;
        long timestamp = 0L;
        int recordType = 0;
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch(((char)header)) {
            case 1: {
              id = y1_2.I(parcel, header);
              break;
            }
            case 2: {
              payload = y1_2.g(parcel, header);
              break;
            }
            case 3: {
              appId = y1_2.j(parcel, header);
              break;
            }
            case 4: {
              extras = y1_2.f(parcel, header);
              break;
            }
            case 5: {
              recordType = y1_2.H(parcel, header);
              break;
            }
            case 6: {
              timestamp = y1_2.I(parcel, header);
              break;
            }
            case 7: {
              source = y1_2.j(parcel, header);
              break;
            }
            default: {
              y1_2.L(parcel, header);
            }
          }
        }
        y1_2.o(parcel, end);
        return new MeasurementRecord(id, payload, appId, extras, recordType, timestamp, source);
      }
      // Field 1 holds the list read through y1_2.h; when it is absent ValueList receives null
      // rather than an empty list.
      case 26: {
        int end = y1_2.O(parcel);
        ArrayList values = null;
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          if(((char)header) == 1) {
            values = y1_2.h(parcel, header);
          }
          else {
            y1_2.L(parcel, header);
          }
        }
        y1_2.o(parcel, end);
        return new ValueList(values);
      }
      // Field 1 is a list of MeasurementRecord objects, each built by MeasurementRecord.CREATOR;
      // when it is absent RecordList receives null.
      case 27: {
        int end = y1_2.O(parcel);
        ArrayList records = null;
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          if(((char)header) == 1) {
            records = y1_2.n(parcel, header, MeasurementRecord.CREATOR);
          }
          else {
            y1_2.L(parcel, header);
          }
        }
        y1_2.o(parcel, end);
        return new RecordList(records);
      }
      // Pairs with writeUserProperty, which omits null boxed values; here fields 4, 5 and 8 stay
      // null unless present. Field 5 holds a float that writeUserProperty never emits, so it is
      // filled only by other writers.
      case 28: {
        int end = y1_2.O(parcel);
        int versionCode = 0;
        String name = null;
        Long longValue = null;
        Float floatValue = null;
        String stringValue = null;
        String origin = null;
        Double doubleValue = null;
        long timestamp = 0L;
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch(((char)header)) {
            case 1: {
              versionCode = y1_2.H(parcel, header);
              break;
            }
            case 2: {
              name = y1_2.j(parcel, header);
              break;
            }
            case 3: {
              timestamp = y1_2.I(parcel, header);
              break;
            }
            case 4: {
              // A boxed field has a size from y1_2.J: zero gives null, otherwise y1_2.P is called
              // with the size and 8 before the long is read. Fields 5 and 8 follow the same steps
              // with 4 for the float and 8 for the double.
              int size = y1_2.J(parcel, header);
              if(size == 0) {
                longValue = null;
              }
              else {
                y1_2.P(parcel, size, 8);
                longValue = parcel.readLong();
              }
              break;
            }
            case 5: {
              int size = y1_2.J(parcel, header);
              if(size == 0) {
                floatValue = null;
              }
              else {
                y1_2.P(parcel, size, 4);
                floatValue = parcel.readFloat();
              }
              break;
            }
            case 6: {
              stringValue = y1_2.j(parcel, header);
              break;
            }
            case 7: {
              origin = y1_2.j(parcel, header);
              break;
            }
            case 8: {
              int size = y1_2.J(parcel, header);
              if(size == 0) {
                doubleValue = null;
              }
              else {
                y1_2.P(parcel, size, 8);
                doubleValue = parcel.readDouble();
              }
              break;
            }
            default: {
              y1_2.L(parcel, header);
            }
          }
        }
        y1_2.o(parcel, end);
        return new UserProperty(versionCode, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
      }
      // Handles every type outside 0 to 28. Several defaults are not zero or null: both enabled
      // flags at 9 and 16 start true, storageConsent starts at 100, appVersionInt at
      // Integer.MIN_VALUE, and the four consent strings at empty strings instead of null. Field
      // numbers 1, 13, 17, 19, 20, 24 and 33 have no case and go to y1_2.L.
      default: {
        int end = y1_2.O(parcel);
        String packageName = null;
        String appId = null;
        String appVersion = null;
        String appStore = null;
        long gmpVersion = 0L;
        long devCertHash = 0L;
        String healthMonitor = null;
        long dynamiteVersion = 0L;
        long sessionTimeout = 0L;
        long stitchingTimestamp = 0L;
        long lastUpdateTime = 0L;
        String instanceId = null;
        String stitchingToken = null;
        Boolean dataCollectionDefault = null;
        ArrayList safelistedEvents = null;
        String serverUrl = null;
        String consentState = "";
        String consentDiagnostics = "";
        String dmaConsent = "";
        String consentSource = "";
        boolean firstOpen = false;
        boolean ssaidCollectionEnabled = false;
        boolean measurementEnabled = true;
        boolean adIdReportingEnabled = true;
        int storageConsent = 100;
        boolean uploadEnabled = false;
        int configVersion = 0;
        int dmaConsentFlags = 0;
        int clientFlags = 0;
        // The literal equals Integer.MIN_VALUE widened to long, and it survives only when field 11
        // is absent.
        long appVersionInt = -2147483648L;
        long installTime = 0L;
        while(parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch(((char)header)) {
            case 2: {
              packageName = y1_2.j(parcel, header);
              break;
            }
            case 3: {
              appId = y1_2.j(parcel, header);
              break;
            }
            case 4: {
              appVersion = y1_2.j(parcel, header);
              break;
            }
            case 5: {
              appStore = y1_2.j(parcel, header);
              break;
            }
            case 6: {
              gmpVersion = y1_2.I(parcel, header);
              break;
            }
            case 7: {
              devCertHash = y1_2.I(parcel, header);
              break;
            }
            case 8: {
              healthMonitor = y1_2.j(parcel, header);
              break;
            }
            case 9: {
              measurementEnabled = y1_2.F(parcel, header);
              break;
            }
            case 10: {
              firstOpen = y1_2.F(parcel, header);
              break;
            }
            case 11: {
              appVersionInt = y1_2.I(parcel, header);
              break;
            }
            case 12: {
              instanceId = y1_2.j(parcel, header);
              break;
            }
            case 14: {
              dynamiteVersion = y1_2.I(parcel, header);
              break;
            }
            case 15: {
              configVersion = y1_2.H(parcel, header);
              break;
            }
            case 16: {
              adIdReportingEnabled = y1_2.F(parcel, header);
              break;
            }
            case 18: {
              ssaidCollectionEnabled = y1_2.F(parcel, header);
              break;
            }
            // The value has three states: an absent field or a zero size leaves null, and
            // otherwise the int read after y1_2.P becomes TRUE when nonzero and FALSE when zero.
            case 21: {
              int size = y1_2.J(parcel, header);
              if(size == 0) {
                dataCollectionDefault = null;
              }
              else {
                y1_2.P(parcel, size, 4);
                dataCollectionDefault = parcel.readInt() != 0;
              }
              break;
            }
            case 22: {
              sessionTimeout = y1_2.I(parcel, header);
              break;
            }
            case 23: {
              // Field 23 is read through y1_2.l, unlike the list in type 26, which uses y1_2.h.
              safelistedEvents = y1_2.l(parcel, header);
              break;
            }
            case 25: {
              consentState = y1_2.j(parcel, header);
              break;
            }
            case 26: {
              consentDiagnostics = y1_2.j(parcel, header);
              break;
            }
            case 27: {
              stitchingToken = y1_2.j(parcel, header);
              break;
            }
            case 28: {
              uploadEnabled = y1_2.F(parcel, header);
              break;
            }
            case 29: {
              stitchingTimestamp = y1_2.I(parcel, header);
              break;
            }
            case 30: {
              storageConsent = y1_2.H(parcel, header);
              break;
            }
            case 31: {
              dmaConsent = y1_2.j(parcel, header);
              break;
            }
            case 32: {
              dmaConsentFlags = y1_2.H(parcel, header);
              break;
            }
            case 34: {
              installTime = y1_2.I(parcel, header);
              break;
            }
            case 35: {
              serverUrl = y1_2.j(parcel, header);
              break;
            }
            case 36: {
              consentSource = y1_2.j(parcel, header);
              break;
            }
            case 37: {
              lastUpdateTime = y1_2.I(parcel, header);
              break;
            }
            case 38: {
              clientFlags = y1_2.H(parcel, header);
              break;
            }
            default: {
              y1_2.L(parcel, header);
            }
          }
        }
        y1_2.o(parcel, end);
        // The constructor takes its 31 arguments in ascending field-number order, so a new field
        // must be inserted at the matching position here as well as given a case above.
        return new AnalyticsConfig(packageName, appId, appVersion, appStore, gmpVersion, devCertHash, healthMonitor, measurementEnabled, firstOpen, appVersionInt, instanceId, dynamiteVersion, configVersion, adIdReportingEnabled, ssaidCollectionEnabled, dataCollectionDefault, sessionTimeout, safelistedEvents, consentState, consentDiagnostics, stitchingToken, uploadEnabled, stitchingTimestamp, storageConsent, dmaConsent, dmaConsentFlags, installTime, serverUrl, consentSource, lastUpdateTime, clientFlags);
      }
    }
  }

  /**
   * Each case allocates an array of the type that the same number builds in createFromParcel, with
   * the same fall-through to AnalyticsConfig; adding a type means extending both switches with the
   * same number. A negative size raises NegativeArraySizeException from Java array creation.
   */
  @Override
  public final Object[] newArray(int size) {
    return switch(this.type) {
      case 0 -> new GoogleSignInAccount[size];
      case 1 -> new ConnectionInfo[size];
      case 2 -> new FeatureVersion[size];
      case 3 -> new ClientOptions[size];
      case 4 -> new Scope[size];
      case 5 -> new Status[size];
      case 6 -> new PendingIntentHolder[size];
      case 7 -> new ResultList[size];
      case 8 -> new TelemetryRecord[size];
      case 9 -> new AccountRequest[size];
      case 10 -> new SessionRequest[size];
      case 11 -> new ConnectionConfig[size];
      case 12 -> new ResponseBundle[size];
      case 13 -> new ListenerOptions[size];
      case 14 -> new GetServiceRequest[size];
      case 15 -> new ParcelableFlags[size];
      case 16 -> new ParcelableIntArrays[size];
      case 17 -> new ParcelableListHolder[size];
      case 18 -> new ParcelImpl[size];
      case 19 -> new SessionEvent[size];
      case 20 -> new EventRecord[size];
      case 21 -> new BundleHolder[size];
      case 22 -> new ParamBundle[size];
      case 23 -> new EventParams[size];
      case 24 -> new CounterValue[size];
      case 25 -> new MeasurementRecord[size];
      case 26 -> new ValueList[size];
      case 27 -> new RecordList[size];
      case 28 -> new UserProperty[size];
      default -> new AnalyticsConfig[size];
    };
  }
}
