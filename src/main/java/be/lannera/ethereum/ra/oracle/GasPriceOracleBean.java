/*
 * Finds every CDI bean of type GasPriceOracleSpi, whatever its qualifiers, and keys the beans by
 * bean name. Each query then goes to the reference of the oracle with the requested name. The name
 * map is rebuilt on every call instead of being kept in a field, so the only state this bean holds
 * is the injected BeanManager.
 */
package be.lannera.ethereum.ra.oracle;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Stateless;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.spi.Bean;
import javax.enterprise.inject.spi.BeanManager;
import javax.inject.Inject;

import be.lannera.ethereum.ra.oracle.api.GasPriceOracle;
import be.lannera.ethereum.ra.oracle.api.UnknownGasPriceOracleException;
import be.lannera.ethereum.ra.oracle.spi.GasPriceOracleSpi;

/**
 * Serves the gas prices of the application's oracles, its CDI beans of type GasPriceOracleSpi, under their bean names.
 */
@Stateless
public class GasPriceOracleBean implements GasPriceOracle {

    @Inject
    private BeanManager beanManager;

    private Map<String, Bean<?>> getBeans() {
        // Beans that share a name overwrite each other, and the last one iterated wins. Unnamed
        // beans, whose getName is null, all land under the null key.
        Map<String, Bean<?>> beans = new HashMap<>();
        // Any.Literal.INSTANCE matches every bean regardless of its qualifiers, so an oracle with
        // a custom qualifier is not skipped.
        for (Bean<?> bean : this.beanManager.getBeans(GasPriceOracleSpi.class, Any.Literal.INSTANCE)) {
            beans.put(bean.getName(), bean);
        }
        return beans;
    }

    private GasPriceOracleSpi getOracle(Bean<?> bean) {
        // Asks the container for a contextual reference through the SPI interface, with a new
        // creational context for each lookup.
        return (GasPriceOracleSpi) this.beanManager.getReference(bean, GasPriceOracleSpi.class,
                this.beanManager.createCreationalContext(bean));
    }

    private GasPriceOracleSpi getOracle(String name) throws UnknownGasPriceOracleException {
        Bean<?> bean = getBeans().get(name);
        // An unknown name is the only failure checked here. It reaches callers of the three named
        // queries as UnknownGasPriceOracleException.
        if (bean == null) {
            throw new UnknownGasPriceOracleException();
        }
        return getOracle(bean);
    }

    @Override
    public List<String> getGasPriceOracleNames() {
        // Copies the keys into a new list whose order follows HashMap iteration, so the order is
        // not fixed.
        return new ArrayList<>(getBeans().keySet());
    }

    @Override
    public Map<String, BigInteger> getGasPrices(Integer chainId) {
        Map<String, BigInteger> gasPrices = new HashMap<>();
        // Every oracle is queried with the same chainId, and an exception from any one of them
        // aborts the whole call.
        getBeans().forEach((name, bean) -> gasPrices.put(name, getOracle(bean).getGasPrice(chainId)));
        return gasPrices;
    }

    @Override
    public BigInteger getGasPrice(String name, Integer chainId) throws UnknownGasPriceOracleException {
        return getOracle(name).getGasPrice(chainId);
    }

    @Override
    public BigInteger getMaxFeePerGas(String name) throws UnknownGasPriceOracleException {
        // Unlike the other queries, the max fee per gas takes no chainId.
        return getOracle(name).getMaxFeePerGas();
    }

    @Override
    public BigInteger getMaxPriorityFeePerGas(String name, Integer chainId) throws UnknownGasPriceOracleException {
        return getOracle(name).getMaxPriorityFeePerGas(chainId);
    }
}
