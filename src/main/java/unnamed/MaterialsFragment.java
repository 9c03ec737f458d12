/*
 * Materials onboarding stage; its layout comes from Stage.MATERIALS through StageFragment.
 */
package unnamed;

public final class MaterialsFragment extends StageFragment {

    @Override
    public final Stage getStage() {
        return Stage.MATERIALS;
    }

}
