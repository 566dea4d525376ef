// Stand-in for the OSP library's EJSODE: an ODE of an EJS model, with its solvers.
package org.opensourcephysics.numerics;

public interface EJSODE extends ODE {
  void initializeSolver();
  ODEInterpolatorEventSolver getEventSolver();
  void setSolverClass(Class<?> solverClass);
}
