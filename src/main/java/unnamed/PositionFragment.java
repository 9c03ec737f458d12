package unnamed;

public final class PositionFragment extends StageFragment {

    @Override
    public final Stage getStage() {
        return Stage.POSITION;
    }
}
