/*
 * Starts an embeddable EJB container, which picks up the nested TestOracle as a bean named test
 * and injects the GasPriceOracle EJB into the test instance. Each query is then checked against
 * the oracle's simple arithmetic.
 */
package be.lannera.ethereum.ra.oracle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.embeddable.EJBContainer;
import javax.inject.Named;

import org.junit.Test;

import be.lannera.ethereum.ra.oracle.api.GasPriceOracle;
import be.lannera.ethereum.ra.oracle.api.UnknownGasPriceOracleException;
import be.lannera.ethereum.ra.oracle.spi.GasPriceOracleSpi;

public class GasPriceOracleBeanTest {

    @Named("test")
    public static class TestOracle implements GasPriceOracleSpi {

        public BigInteger getGasPrice(Integer maxBlocks) {
            return BigInteger.valueOf(maxBlocks * 10);
        }

        public BigInteger getMaxFeePerGas() {
            return BigInteger.valueOf(7);
        }

        public BigInteger getMaxPriorityFeePerGas(Integer maxBlocks) {
            return BigInteger.valueOf(maxBlocks + 1);
        }
    }

    @EJB
    private GasPriceOracle gasPriceOracle;

    @Test
    public void servesGasPricesOfNamedOracles() throws Exception {
        EJBContainer container = EJBContainer.createEJBContainer();
        try {
            // Binding this instance under inject makes the container fill the @EJB field, which is
            // null until then.
            container.getContext().bind("inject", this);
            assertEquals(List.of("test"), this.gasPriceOracle.getGasPriceOracleNames());
            // The only registered oracle returns 3 times 10, which gives 30.
            assertEquals(Map.of("test", BigInteger.valueOf(30)), this.gasPriceOracle.getGasPrices(3));
            assertEquals(BigInteger.valueOf(40), this.gasPriceOracle.getGasPrice("test", 4));
            assertEquals(BigInteger.valueOf(7), this.gasPriceOracle.getMaxFeePerGas("test"));
            // 5 plus 1 gives 6.
            assertEquals(BigInteger.valueOf(6), this.gasPriceOracle.getMaxPriorityFeePerGas("test", 5));
            try {
                // A name with no bean must throw instead of returning a price.
                this.gasPriceOracle.getGasPrice("unknown", 4);
                fail();
            } catch (UnknownGasPriceOracleException expected) {
            }
        } finally {
            // Closing the container in finally shuts it down even when an assertion fails.
            container.close();
        }
    }
}
