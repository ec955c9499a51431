/*
 * Issues voucher codes for point redemptions and for franchise orders, and builds unsaved
 * redemption objects for the caller to keep. Each issuing method first prepares or approves a
 * Solicitacao. It then calls geraCodigo with a salt starting at 1 and rising until VoucherDAO
 * finds no stored voucher with that code. After that it sets the issue date, an expiry a fixed
 * number of months ahead, status GERADO, the voucher type and the link to the Solicitacao.
 * geraCodigo hashes a string made from the salt, the next voucher id, the current time, the
 * product code, the client e-mail and 16 random bytes, and keeps the first 8 hex digits in upper
 * case.
 */
package br.com.brarania.faturamento.util;

import br.com.brarania.faturamento.dao.VoucherDAO;
import br.com.brarania.faturamento.dao.impl.AbstractDAOImpl;
import br.com.brarania.faturamento.dao.impl.SolicitacaoDAOImpl;
import br.com.brarania.faturamento.dao.impl.SolicitacaoProdutoDAOImpl;
import br.com.brarania.faturamento.dao.impl.UsuarioDAOImpl;
import br.com.brarania.faturamento.dao.impl.VoucherDAOImpl;
import br.com.brarania.faturamento.en.StatusSolicitacao;
import br.com.brarania.faturamento.en.StatusVoucher;
import br.com.brarania.faturamento.en.TipoVoucher;
import br.com.brarania.faturamento.vo.Indicador;
import br.com.brarania.faturamento.vo.MotivoSolicitacao;
import br.com.brarania.faturamento.vo.Pedido;
import br.com.brarania.faturamento.vo.Produto;
import br.com.brarania.faturamento.vo.Sindicato;
import br.com.brarania.faturamento.vo.Solicitacao;
import br.com.brarania.faturamento.vo.SolicitacaoProduto;
import br.com.brarania.faturamento.vo.SolicitacaoProdutoPK;
import br.com.brarania.faturamento.vo.Usuario;
import br.com.brarania.faturamento.vo.Voucher;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

public final class VoucherUtil {

	/**
	 * One generator is shared by every geraCodigo call and supplies the random part that keeps
	 * codes apart even when the other inputs repeat.
	 */
	private static final SecureRandom GERADOR = new SecureRandom();

	/**
	 * Stores an approved FIDELIDADE Solicitacao, its SolicitacaoProduto and a voucher valid for
	 * one month, and returns the voucher code. An exception is printed and rethrown, once the
	 * Solicitacao and SolicitacaoProduto already stored are removed.
	 */
	public static String geraVoucherResgate(Produto produto,
			Indicador indicador, Double valor, Sindicato sindicato) {
		// These are created before the try block so the catch block can reach them when it removes
		// what was already stored.
		Solicitacao solicitacao = new Solicitacao();
		SolicitacaoProduto sp = new SolicitacaoProduto();
		Voucher voucher = new Voucher();

		try {
			// MOTIVO SOLICITACAO - RESGATE
			MotivoSolicitacao motivoResgate = new MotivoSolicitacao();
			motivoResgate.setId(21);

			// Usuario Fidelidade
			Usuario usrFidelidade = new UsuarioDAOImpl()
					.busca("fidelidade@fenaconcd.com.br");

			// Throws NullPointerException when no user with that e-mail exists; the catch below
			// rethrows it.
			int idUsuarioResgate = (int) usrFidelidade.getId();

			// Solicitacao
			solicitacao.setAutorizador(idUsuarioResgate);
			solicitacao.setDataAutorizacao(new Date());
			solicitacao.setDataSolicitacao(new Date());
			solicitacao.setEmailCliente(indicador.getEmail());
			solicitacao.setNomeCliente(indicador.getNome());
			solicitacao.setQuantidade(1);
			solicitacao.setSolicitante(idUsuarioResgate);
			solicitacao.setStatus(StatusSolicitacao.APROVADO);
			solicitacao.setTipo(TipoVoucher.FIDELIDADE);
			solicitacao.setMotivoSolicitacao(motivoResgate);
			// With no sindicato the observacao stays unset; a null valor gives the product's
			// price, as in the SolicitacaoProduto below.
			if (sindicato != null) {
				solicitacao.setObservacao("Resgate de pontos Fidelidade Prime no valor de R$ "
						+ (valor != null ? valor : produto.getPrecoHardware() + produto.getPrecoSoftware())
						+ " para o sindicato " + sindicato.getNome());
			}

			// The Solicitacao is stored before the SolicitacaoProduto, whose key is built from it.
			new AbstractDAOImpl<Solicitacao, Integer>(Solicitacao.class)
					.adiciona(solicitacao);

			// SolicitacaoProduto
			if (valor != null) {
				sp.setPreco(valor);
			} else {
				sp.setPreco(produto.getPrecoHardware()
						+ produto.getPrecoSoftware());
			}

			sp.setPk(new SolicitacaoProdutoPK(solicitacao, produto));
			sp.setSindicato(sindicato);
			new AbstractDAOImpl<SolicitacaoProduto, SolicitacaoProdutoPK>(SolicitacaoProduto.class)
					.adiciona(sp);

			// voucher
			VoucherDAO voucherDAO = new VoucherDAOImpl();
			boolean codExiste = true;
			Integer salt = 1;
			// Each pass creates a fresh code with the next salt and checks it against the stored
			// vouchers. If salt 1 gives a code already in use, salt 2 is tried, and so on, until a
			// lookup returns null. Because geraCodigo also mixes in random bytes, a retry differs
			// from the previous attempt even apart from the salt.
			while (codExiste) {
				voucher.setCodigo(VoucherUtil.geraCodigo(produto,
						indicador.getEmail(), salt.toString()));
				Voucher testCod = voucherDAO.buscaPorCodigo(voucher.getCodigo());
				salt += 1;
				if (testCod == null) {
					codExiste = false;
				}
			}

			voucher.setDataEmissao(new Date());
			Calendar cal = new GregorianCalendar();
			cal.setTime(new Date());
			// Adding a month keeps the day of the month where possible. A voucher issued on the
			// 31st before a 30-day month expires on the 30th, because GregorianCalendar clamps to
			// the last valid day.
			cal.add(Calendar.MONTH, 1);
			voucher.setDataValidade(cal.getTime());
			voucher.setStatus(StatusVoucher.GERADO);
			voucher.setTipo(TipoVoucher.FIDELIDADE);
			voucher.setSolicitacao(solicitacao);

			// The voucher is stored last, so a failure here still removes the SolicitacaoProduto
			// and Solicitacao stored above.
			voucherDAO.insereVoucher(voucher);

		} catch (Exception e) {
			e.printStackTrace();
			// Removal runs in the reverse order of insertion, taking the SolicitacaoProduto before
			// the Solicitacao its key refers to.
			new AbstractDAOImpl<SolicitacaoProduto, SolicitacaoProdutoPK>(SolicitacaoProduto.class)
					.exclui(sp);
			new AbstractDAOImpl<Solicitacao, Integer>(Solicitacao.class)
					.exclui(solicitacao);
			// The exception is rethrown after cleanup, so the caller gets no code for a redemption
			// that was undone.
			throw e;
		}

		return voucher.getCodigo();
	}

	/**
	 * Builds the same three objects as geraVoucherResgate but persists nothing and returns them
	 * under the keys "solicitacao", "solicitacaoProduto" and "voucher". An exception is printed
	 * and rethrown.
	 */
	public static HashMap<String, Object> geraVoucherResgateSalaVip(
			Produto produto, Indicador indicador, Double valor,
			Sindicato sindicato) {
		Solicitacao solicitacao = new Solicitacao();
		SolicitacaoProduto sp = new SolicitacaoProduto();
		Voucher voucher = new Voucher();
		HashMap<String, Object> retorno = new HashMap<String, Object>();

		try {
			// MOTIVO SOLICITACAO - RESGATE
			MotivoSolicitacao motivoResgate = new MotivoSolicitacao();
			motivoResgate.setId(21);

			// Usuario Fidelidade
			Usuario usrFidelidade = new UsuarioDAOImpl()
					.busca("fidelidade@fenaconcd.com.br");

			int idUsuarioResgate = (int) usrFidelidade.getId();

			// Solicitacao
			solicitacao.setAutorizador(idUsuarioResgate);
			solicitacao.setDataAutorizacao(new Date());
			solicitacao.setDataSolicitacao(new Date());
			solicitacao.setEmailCliente(indicador.getEmail());
			solicitacao.setNomeCliente(indicador.getNome());
			solicitacao.setQuantidade(1);
			solicitacao.setSolicitante(idUsuarioResgate);
			solicitacao.setStatus(StatusSolicitacao.APROVADO);
			solicitacao.setTipo(TipoVoucher.FIDELIDADE);
			solicitacao.setMotivoSolicitacao(motivoResgate);
			if (sindicato != null) {
				solicitacao.setObservacao("Resgate de pontos Fidelidade Prime no valor de R$ "
						+ (valor != null ? valor : produto.getPrecoHardware() + produto.getPrecoSoftware())
						+ " para o sindicato " + sindicato.getNome());
			}

			// Nothing is persisted here, so the caller must store these map entries itself, the
			// solicitacao before the solicitacaoProduto that is keyed on it.
			retorno.put("solicitacao", solicitacao);

			// SolicitacaoProduto
			if (valor != null) {
				sp.setPreco(valor);
			} else {
				sp.setPreco(produto.getPrecoHardware()
						+ produto.getPrecoSoftware());
			}

			sp.setPk(new SolicitacaoProdutoPK(solicitacao, produto));
			sp.setSindicato(sindicato);
			retorno.put("solicitacaoProduto", sp);

			// voucher
			VoucherDAO voucherDAO = new VoucherDAOImpl();
			// The uniqueness check only sees vouchers already stored, so a code held in an unsaved
			// map is not counted until it is inserted.
			boolean codExiste = true;
			Integer salt = 1;
			while (codExiste) {
				voucher.setCodigo(VoucherUtil.geraCodigo(produto,
						indicador.getEmail(), salt.toString()));
				Voucher testCod = voucherDAO.buscaPorCodigo(voucher.getCodigo());
				salt += 1;
				if (testCod == null) {
					codExiste = false;
				}
			}

			voucher.setDataEmissao(new Date());
			Calendar cal = new GregorianCalendar();
			cal.setTime(new Date());
			// Same one-month expiry as the stored redemption voucher.
			cal.add(Calendar.MONTH, 1);
			voucher.setDataValidade(cal.getTime());
			voucher.setStatus(StatusVoucher.GERADO);
			voucher.setTipo(TipoVoucher.FIDELIDADE);
			voucher.setSolicitacao(solicitacao);

			retorno.put("voucher", voucher);

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

		return retorno;
	}

	/**
	 * Approves the first Solicitacao found for the order number and issues a FRANQUIA voucher
	 * valid for 18 months. It throws if there is no matching solicitacao, because of get(0); a
	 * failure is printed and rethrown, and an approval already stored stays.
	 */
	public static String geraVoucherFranquia(Pedido pedido) {
		Voucher voucher = new Voucher();

		try {
			// Usuario Franquia
			Usuario usrFranquia = new UsuarioDAOImpl()
					.busca("franquia@fenaconcd.com.br");

			int idUsuarioFranquia = (int) usrFranquia.getId();

			// Solicitacao
			List<Solicitacao> solicitacoes = new SolicitacaoDAOImpl()
					.buscarPorNotaEmpenho(pedido.getNumero());
			// Only the first Solicitacao found for the order number is approved; any others in the
			// list are left untouched.
			Solicitacao solicitacao = solicitacoes.get(0);
			solicitacao.setAutorizador(idUsuarioFranquia);
			solicitacao.setDataAutorizacao(new Date());
			solicitacao.setStatus(StatusSolicitacao.APROVADO);
			// The approval is saved before any code exists, so it is committed even if the voucher
			// steps below fail.
			new AbstractDAOImpl<Solicitacao, Integer>(Solicitacao.class)
					.modifica(solicitacao);

			// voucher
			VoucherDAO voucherDAO = new VoucherDAOImpl();
			// The product used in the code comes from the SolicitacaoProduto that belongs to this
			// Solicitacao, and the e-mail comes from the Solicitacao itself, not from the order.
			SolicitacaoProduto sp = new SolicitacaoProdutoDAOImpl()
					.buscarPorSolicitacao(solicitacao);
			boolean codExiste = true;
			Integer salt = 1;
			while (codExiste) {
				voucher.setCodigo(geraCodigo(sp.getPk().getProduto(),
						solicitacao.getEmailCliente(), salt.toString()));
				Voucher testCod = voucherDAO.buscaPorCodigo(voucher.getCodigo());
				salt += 1;
				if (testCod == null) {
					codExiste = false;
				}
			}

			voucher.setDataEmissao(new Date());
			Calendar cal = new GregorianCalendar();
			cal.setTime(new Date());
			// Franchise vouchers are valid for 18 months, against one month for redemption
			// vouchers.
			cal.add(Calendar.MONTH, 18);
			voucher.setDataValidade(cal.getTime());
			voucher.setStatus(StatusVoucher.GERADO);
			voucher.setTipo(TipoVoucher.FRANQUIA);
			voucher.setSolicitacao(solicitacao);

			voucherDAO.insereVoucher(voucher);

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

		return voucher.getCodigo();
	}

	public static String geraCodigo(Produto produto, String emailCliente,
			String salt) {
		VoucherDAO voucherDao = new VoucherDAOImpl();

		// The next id is the highest stored id plus one. A null from ultimoId throws
		// NullPointerException when it is unboxed here.
		Long uid = voucherDao.ultimoId();
		uid += 1;
		Date created = new Date();

		byte[] aleatorio = new byte[16];
		GERADOR.nextBytes(aleatorio);
		StringBuilder parteAleatoria = new StringBuilder();
		// Each byte is written as one or two hex digits, so the random part is 16 to 32 characters
		// long.
		for (byte b : aleatorio) {
			parteAleatoria.append(Integer.toHexString(0xFF & b));
		}

		// The Date is joined through its toString text, which has one-second resolution, so calls
		// within the same second differ only by salt and random bytes.
		String codigoVoucher = salt + uid.toString() + created
				+ produto.getCodigo() + emailCliente + parteAleatoria;

		try {
			codigoVoucher = CriptografarString.getCriptos(codigoVoucher,
					"SHA-1");
			// pegar os 8 primeiros dígitos do hash
			codigoVoucher = codigoVoucher.replace("/", "l");
			codigoVoucher = codigoVoucher.replace("+", "l");
			// A 40-character SHA-1 hex string such as 3f9a0c12… is cut to its first 8 characters
			// and upper-cased, giving 3F9A0C12.
			return codigoVoucher.substring(0, 8).toUpperCase();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			// With no SHA-1 provider there is no code, and null is returned to the caller.
			return null;
		} catch (IOException e) {
			return null;
		}
	}

}
