// Stand-in for the OSP library's ODEInterpolatorEventSolver: steps an ODE through a fixed-step solver.
// There are no events, and an adaptive solver's settings are accepted without effect.
package org.opensourcephysics.numerics;

public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize, internalStepSize;
  private int maximumInternalSteps = 10000;
  private String errorMessage;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

  public ODESolverInterpolator getSolver() { return solver; }

  public void initialize(double stepSize) {
    this.stepSize = internalStepSize = stepSize;
    solver.initialize(stepSize);
  }

  public void reinitialize() { solver.initialize(internalStepSize); }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public void setInternalStepSize(double stepSize) { internalStepSize = stepSize; }

  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }

  public void setBestInterpolation(boolean best) { }
  public void setEstimateFirstStep(boolean estimate) { }
  public void setEnableExceptions(boolean enable) { }
  public void setTolerances(double absolute, double relative) { }

  /** Advances by the step size in internal steps; NaN, with an error message, past the maximum number of them. */
  public double step() {
    double remaining = stepSize;
    for (int count = 0; remaining > 0; count++) {
      if (count == maximumInternalSteps) {
        errorMessage = "More than " + maximumInternalSteps + " internal steps in one step";
        return Double.NaN;
      }
      solver.setStepSize(Math.min(internalStepSize, remaining));
      remaining -= solver.step();
    }
    solver.setStepSize(internalStepSize);
    return stepSize;
  }

  /** Advances by one internal step. */
  public double maxStep() {
    solver.setStepSize(internalStepSize);
    return solver.step();
  }

  /** The independent variable, the last entry of the ODE's state. */
  public double getIndependentVariableValue() {
    double[] state = solver.getODE().getState();
    return state[state.length - 1];
  }

  public String getErrorMessage() { return errorMessage; }
}
