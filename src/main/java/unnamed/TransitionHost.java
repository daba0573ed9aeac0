package unnamed;

/**
 * A transition that hands its work to an adapter.
 */
interface TransitionHost {
}
