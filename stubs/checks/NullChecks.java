package checks;

/** Stand-in: another renamed copy of the Kotlin null-check intrinsics; see runtime.Checks. */
public class NullChecks extends runtime.Checks {
}
