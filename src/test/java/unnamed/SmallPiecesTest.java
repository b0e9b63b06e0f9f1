/*
 * Robolectric tests for small helpers, each built directly and checked only through its outputs:
 * rounding-up division, a value class, a JSON request body, renaming, a switch table, continuation
 * labels, a parcel round trip, class-name keys and a wrapping source.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Parcel;
import okio.Buffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmallPiecesTest {

    @Test
    public void divideRoundingUpRoundsAwayFromZeroAndRejectsZero() {
        // Rounds away from zero: 7/2 is 3.5 and gives 4, -7/2 gives -4, and 6/2 is exact and stays
        // 3.
        assertEquals(4, IntDivisions.divideRoundingUp(7, 2));
        assertEquals(-4, IntDivisions.divideRoundingUp(-7, 2));
        assertEquals(-4, IntDivisions.divideRoundingUp(7, -2));
        assertEquals(4, IntDivisions.divideRoundingUp(-7, -2));
        assertEquals(3, IntDivisions.divideRoundingUp(6, 2));
        assertThrows(ArithmeticException.class, () -> IntDivisions.divideRoundingUp(1, 0));
    }

    @Test
    public void validationCriteriaIsAValue() {
        ValidationCriteria a = new ValidationCriteria(true, false);
        assertEquals(a, new ValidationCriteria(true, false));
        assertEquals(a.hashCode(), new ValidationCriteria(true, false).hashCode());
        assertNotEquals(a, new ValidationCriteria(true, true));
        assertNotEquals(a, new ValidationCriteria(false, false));
        assertEquals("ValidationCriteria(checkBack=true, checkFront=false)", a.toString());
    }

    @Test
    public void totpRequestBody() throws Exception {
        assertEquals("{\"idToken\":\"tok\",\"tenantId\":\"t1\",\"totpEnrollmentInfo\":{}}",
                new TotpEnrollmentRequest("tok", "t1").toJson());
        // An empty tenant id drops the tenantId key, while an empty id token is rejected at
        // construction.
        assertEquals("{\"idToken\":\"tok\",\"totpEnrollmentInfo\":{}}",
                new TotpEnrollmentRequest("tok", "").toJson());
        assertThrows(IllegalArgumentException.class, () -> new TotpEnrollmentRequest("", "t1"));
    }

    @Test
    public void renameableValueKeptOrRenamed() {
        RenameableValue v = new RenameableValue("x", null, null);
        // copyWith returns the same object when the predicate accepts the current value "x".
        // Otherwise it returns a RenamedValue with the new name that still yields "x".
        assertSame(v, v.copyWith("y", value -> "x".equals(value)));
        RenamedValue r = (RenamedValue) v.copyWith("y", value -> false);
        assertEquals("y", r.name);
        assertEquals("x", r.getValue());
    }

    @Test
    public void componentStateSwitchTable() {
        // Maps each ordinal to a case number counted from 1.
        int[] map = ComponentStateSwitchMap.$SwitchMap$unnamed$ComponentState;
        assertEquals(1, map[ComponentState.ENABLED.ordinal()]);
        assertEquals(2, map[ComponentState.DESTROYED.ordinal()]);
        assertEquals(3, map[ComponentState.DISABLED.ordinal()]);
    }

    @Test
    public void continuationsMarkResumeKeepResultAndReenterOwner() {
        SuspendContinuation[] seen = new SuspendContinuation[1];
        SuspendContinuation s = new SuspendContinuation(c -> {
            seen[0] = c;
            return "again";
        }, null);
        s.label = 2;
        // invokeSuspend stores the result, sets the sign bit on label (2 becomes Integer.MIN_VALUE
        // | 2) and calls the owner with itself, returning the owner's result.
        assertEquals("again", s.invokeSuspend("r1"));
        assertSame(s, seen[0]);
        assertEquals(Integer.MIN_VALUE | 2, s.label);
        assertEquals("r1", s.result);

        Object[] args = new Object[2];
        ResultContinuation r = new ResultContinuation((a, c) -> {
            args[0] = a;
            args[1] = c;
            return "back";
        }, null);
        r.label = 1;
        assertEquals("back", r.invokeSuspend("r2"));
        // The two-argument owner receives null first and the continuation second.
        assertNull(args[0]);
        assertSame(r, args[1]);
        assertEquals(Integer.MIN_VALUE | 1, r.label);
        assertEquals("r2", r.result);
    }

    @Test
    public void parcelableEmptyRoundTrip() {
        Parcel p = Parcel.obtain();
        new ParcelableEmpty().writeToParcel(p, 0);
        // The trailing 42 proves createFromParcel reads exactly what writeToParcel wrote.
        p.writeInt(42);
        p.setDataPosition(0);
        assertNotNull(ParcelableEmpty.CREATOR.createFromParcel(p));
        assertEquals(42, p.readInt());
        p.recycle();
    }

    @Test
    public void simpleNameKeysFollowRuntimeClass() {
        // Keys follow only the runtime class: two Strings give equal keys and hashes, while an
        // Integer gives a different key.
        assertEquals(SimpleClassNames.simpleNameKey("a"), SimpleClassNames.simpleNameKey("b"));
        assertEquals(SimpleClassNames.simpleNameKey("a").hashCode(), SimpleClassNames.simpleNameKey("b").hashCode());
        assertNotEquals(SimpleClassNames.simpleNameKey("a"), SimpleClassNames.simpleNameKey(1));
    }

    @Test
    public void dataSourceWrapperReadsThrough() throws Exception {
        Buffer out = new Buffer();
        // read returns the 5 bytes available even though 10 were requested.
        assertEquals(5, new DataSourceWrapper(new Buffer().writeUtf8("hello")).read(out, 10));
        assertEquals("hello", out.readUtf8());
    }
}
