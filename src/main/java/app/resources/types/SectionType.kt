package app.resources.types

import s3.b0_2

public class SectionType {
  public companion object {
    /**
     * Created once on first companion access under the name Section, then reused.
     */
    public val type: b0_2 = b0_2.a_2("Section").a()
  }
}
