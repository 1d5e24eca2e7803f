package kruntime;

/** Stand-in: another renamed copy of the Kotlin null-check intrinsics; see runtime.Checks. */
public class Checks extends runtime.Checks {
}
