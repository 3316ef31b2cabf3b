// Stand-in for a Firebase type that a provider gives.
package unnamed;

public class ia1 {
}
