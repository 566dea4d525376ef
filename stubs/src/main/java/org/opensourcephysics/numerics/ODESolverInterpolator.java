// Stand-in for the OSP library's ODESolverInterpolator: a solver that steps an ODE's state in place.
package org.opensourcephysics.numerics;

public interface ODESolverInterpolator {
  ODE getODE();
  void initialize(double stepSize);
  void setStepSize(double stepSize);
  double getInternalStepSize();
  /** Advances the ODE's state by one step of the step size, and returns that step. */
  double step();
}
