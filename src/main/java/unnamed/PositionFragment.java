package unnamed;

public final class PositionFragment extends StageFragment {

    @Override
    public final Stage initContext() {
        return Stage.POSITION;
    }
}
