// Stand-in for ChipGroup's checked-state listener type (material, library-internal use); a type only.
package d5;

public interface h {
}
