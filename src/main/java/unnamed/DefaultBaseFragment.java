/*
 * Concrete, final fragment that adds nothing to HiltFragmentWrapperBase.
 */
package unnamed;

public final class DefaultBaseFragment
    extends HiltFragmentWrapperBase { }
