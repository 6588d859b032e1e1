package milato.bx06.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import milato.bx06.message.common.ErrorType;
import milato.bx06.message.common.PhyType;
import milato.bx06.message.global.NACK;

import org.junit.BeforeClass;
import org.junit.Test;

import uia.message.DataExFactory;

/**
 * A frame as Bx6GControllerRS builds it (body serialized, then header and body as "Bx06Message") is
 * laid out as bx06.xml says and reads back, codecs and all, the way Bx6GResponseCmd reads a reply.
 */
public class Bx06MessageTest {

	@BeforeClass
	public static void register() throws Exception {
		Bx06MessageEnv.initial();
	}

	@Test
	public void frameLayoutAndBack() throws Exception {
		Bx06MessageHeader h = new Bx06MessageHeader();
		h.setPhyType(PhyType.RS232);
		h.setMsgSeq(0x1234);
		NACK nack = new NACK();
		nack.setError(ErrorType.FILE_NOT_FOUND);

		Bx06Message msg = new Bx06Message();
		msg.setHeader(h);
		msg.setBody(DataExFactory.serialize("BXG6", "global.NACK", nack));
		byte[] frame = DataExFactory.serialize("BXG6", "Bx06Message", msg, Bx06MessageEnv.createMessageContext(3, 24));

		assertEquals(28 + 5, frame.length);
		assertEquals(PhyType.RS232.value, frame[8]);
		assertEquals(0x34, frame[10]);
		assertEquals(0x12, frame[11]);
		assertEquals(5, frame[22]);
		assertArrayEquals(new byte[] { 0, (byte) 0xA0, 0x01, ErrorType.FILE_NOT_FOUND.value, 0 },
				java.util.Arrays.copyOfRange(frame, 28, 33));

		Bx06Message back = (Bx06Message) DataExFactory.deserialize("BXG6", "Bx06Message", frame);
		assertEquals(PhyType.RS232, back.getHeader().getPhyType());
		assertEquals(0x1234, back.getHeader().getMsgSeq());
		assertArrayEquals(h.getSrcAddr(), back.getHeader().getSrcAddr());
		assertEquals(true, Bx06MessageEnv.isNACK(back.getBody()));
		NACK read = (NACK) DataExFactory.deserialize("BXG6", "global.NACK", back.getBody());
		assertEquals(ErrorType.FILE_NOT_FOUND, read.getError());
	}
}
