/*
 * Parses a sample JSON-RPC reply with web3j's object mapper and checks that ChainIdResponse reads
 * the hex result 0x10e1 as chain id 4321.
 */
package be.lannera.ethereum.ra.web3j;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;

import org.junit.Test;
import org.web3j.protocol.ObjectMapperFactory;

public class ChainIdResponseTest {

    @Test
    public void readsChainIdOfNodeReply() throws Exception {
        ChainIdResponse response = ObjectMapperFactory.getObjectMapper()
                .readValue("{\"jsonrpc\":\"2.0\",\"id\":1,\"result\":\"0x10e1\"}", ChainIdResponse.class);
        assertEquals(BigInteger.valueOf(4321), response.getChainId());
    }
}
