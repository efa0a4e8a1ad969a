/*
 * Minimal presenter contract with a single start entry point.
 */
package fenbenor.honeyasia.base;

public interface BasePresenter {
    void start();

}
