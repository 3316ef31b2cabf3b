/*
 * Immutable value holding three picker options, a nullable limit and two flags; equality, hashing
 * and text form are all built from those same three fields, so equal instances hash alike.
 */
package unnamed;

import java.util.Objects;

public final class GeneralOptions {
  public final Long limit;
  public final boolean allowMultiple;
  public final boolean usePhotoPicker;

  public GeneralOptions(boolean allowMultiple, boolean usePhotoPicker, Long limit) {
    this.allowMultiple = allowMultiple;
    this.usePhotoPicker = usePhotoPicker;
    this.limit = limit;
  }

  @Override
  public final boolean equals(Object other) {
    // Requires the exact class, so a subclass instance never compares equal; null gives false.
    if (other == null || !other.getClass().equals(GeneralOptions.class)) {
      return false;
    }

    // The same reference skips the field checks and returns true.
    if (this != other) {
      GeneralOptions that = (GeneralOptions)other;

    if (
        !Objects.equals(this.allowMultiple, that.allowMultiple)
            || !Objects.equals(this.usePhotoPicker, that.usePhotoPicker)
            || !Objects.equals(this.limit, that.limit)
    ) {
      return false;
    }
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // Seeded with the class hash, each step adds one field's hash and multiplies by 31; a null
    // limit contributes 0.
    int base = GeneralOptions.class.hashCode() * 31;
    int partial = (Objects.hashCode(this.allowMultiple) + base) * 31;
    partial = (Objects.hashCode(this.usePhotoPicker) + partial) * 31;
    return Objects.hashCode(this.limit) + partial;
  }

  @Override
  public final String toString() {
    return "GeneralOptions(allowMultiple="
        + this.allowMultiple
        + ", usePhotoPicker="
        + this.usePhotoPicker
        + ", limit="
        + this.limit
        + ')';
  }
}
