// Stand-in for ButterKnife's butterknife.Unbinder (runtime of com.jakewharton:butterknife).
package butterknife;

public interface Unbinder {
    void unbind();

    Unbinder EMPTY = new Unbinder() {
        @Override
        public void unbind() {
        }
    };
}
