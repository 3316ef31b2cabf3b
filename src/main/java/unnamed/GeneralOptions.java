package unnamed;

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
    // Only another GeneralOptions can be equal; null or any other type is not.
    if (other == null || !other.getClass().equals(GeneralOptions.class)) {
      return false;
    }

    // An identical reference skips the field comparison.
    if (this != other) {
      GeneralOptions that = (GeneralOptions)other;

    if (
        !ValueUtils.equals(this.allowMultiple, that.allowMultiple)
            || !ValueUtils.equals(this.usePhotoPicker, that.usePhotoPicker)
            || !ValueUtils.equals(this.limit, that.limit)
    ) {
      return false;
    }
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // Each field is folded in as (hash + previous) * 31, so swapping allowMultiple and
    // usePhotoPicker values changes the result.
    int base = GeneralOptions.class.hashCode() * 31;
    int partial = (ValueUtils.hashCode(this.allowMultiple) + base) * 31;
    partial = (ValueUtils.hashCode(this.usePhotoPicker) + partial) * 31;
    return ValueUtils.hashCode(this.limit) + partial;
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
