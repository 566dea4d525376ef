// Stand-in for the OSP library's ODE: a state vector and its rate of change.
package org.opensourcephysics.numerics;

public interface ODE {
  double[] getState();
  void getRate(double[] state, double[] rate);
}
