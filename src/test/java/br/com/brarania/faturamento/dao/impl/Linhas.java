/*
 * Builds entity objects with their required fields set, for use in the DAO tests. estado, cidade
 * and sindicato save the new row through BancoDeTeste before returning it, so other rows can point
 * to it at once. The other builders return unsaved objects, so each caller decides when and how
 * they are stored, for example through a DAO under test or in one BancoDeTeste.salvar call ordered
 * by dependency. Two helpers with no entity involved build a date relative to now and map a list.
 */
package br.com.brarania.faturamento.dao.impl;

import br.com.brarania.faturamento.BancoDeTeste;
import br.com.brarania.faturamento.en.Perfil;
import br.com.brarania.faturamento.en.Sistema;
import br.com.brarania.faturamento.vo.Acesso;
import br.com.brarania.faturamento.vo.Certificado;
import br.com.brarania.faturamento.vo.Cidade;
import br.com.brarania.faturamento.vo.Endereco;
import br.com.brarania.faturamento.vo.Estado;
import br.com.brarania.faturamento.vo.Indicador;
import br.com.brarania.faturamento.vo.Pedido;
import br.com.brarania.faturamento.vo.PedidoProduto;
import br.com.brarania.faturamento.vo.PedidoProdutoPK;
import br.com.brarania.faturamento.vo.Pessoa;
import br.com.brarania.faturamento.vo.Produto;
import br.com.brarania.faturamento.vo.ProdutoSubproduto;
import br.com.brarania.faturamento.vo.ProdutoSubprodutoPK;
import br.com.brarania.faturamento.vo.Resgate;
import br.com.brarania.faturamento.vo.Sindicato;
import br.com.brarania.faturamento.vo.Solicitacao;
import br.com.brarania.faturamento.vo.SolicitacaoProduto;
import br.com.brarania.faturamento.vo.SolicitacaoProdutoPK;
import br.com.brarania.faturamento.vo.Subproduto;
import br.com.brarania.faturamento.vo.Usuario;
import br.com.brarania.faturamento.vo.Voucher;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/** Row builders shared by the tests. */
public final class Linhas {

	/**
	 * The class has only static members, so it is never instantiated.
	 */
	private Linhas() {
	}

	/**
	 * Saved before it is returned, so cities built afterwards can refer to it.
	 */
	static Estado estado(String nome, String uf) {
		Estado estado = new Estado();
		estado.setNome(nome);
		estado.setUf(uf);
		BancoDeTeste.salvar(estado);
		return estado;
	}

	/**
	 * The sindicato may be null, as in most callers. The estado should already be saved, since the
	 * city is saved right away with a reference to it.
	 */
	static Cidade cidade(String nome, String codigo, Estado estado, Sindicato sindicato) {
		Cidade cidade = new Cidade();
		cidade.setNome(nome);
		cidade.setCodigo(codigo);
		cidade.setEstado(estado);
		cidade.setSindicato(sindicato);
		BancoDeTeste.salvar(cidade);
		return cidade;
	}

	/**
	 * The address is not saved, so callers such as crudHerdado can store it through the DAO under
	 * test. Its city is expected to be saved already.
	 */
	static Endereco endereco(Cidade cidade) {
		Endereco endereco = new Endereco();
		endereco.setCidade(cidade);
		return endereco;
	}

	/**
	 * Only sets the four given fields and does not save.
	 */
	static Acesso acesso(Usuario usuario, Sistema sistema, Perfil perfil, String senha) {
		Acesso acesso = new Acesso();
		acesso.setUsuario(usuario);
		acesso.setSistema(sistema);
		acesso.setPerfil(perfil);
		acesso.setSenhaUsuario(senha);
		return acesso;
	}

	public static Usuario usuario(String nome, String email) {
		Usuario usuario = new Usuario();
		usuario.setNome(nome);
		usuario.setEmail(email);
		return usuario;
	}

	static Sindicato sindicato(String nome, String cnpj, int status) {
		Sindicato sindicato = new Sindicato();
		sindicato.setNome(nome);
		sindicato.setCnpj(cnpj);
		sindicato.setStatus(status);
		BancoDeTeste.salvar(sindicato);
		return sindicato;
	}

	/**
	 * Adds dias to the current day while keeping the time of day, and Calendar carries across
	 * month and year ends. For example, daquiA(-1) is the same clock time yesterday, and daquiA(0)
	 * is now.
	 */
	public static Date daquiA(int dias) {
		Calendar data = Calendar.getInstance();
		data.add(Calendar.DAY_OF_MONTH, dias);
		return data.getTime();
	}

	/**
	 * Widens each mapped value to Object, so the result can be compared with lists of mixed types
	 * built with Arrays.asList.
	 */
	static <T> List<Object> map(List<T> lista, Function<T, Object> f) {
		return lista.stream().map(f).collect(Collectors.toList());
	}

	/**
	 * Sets only cnpjCpf, and the Pessoa is not saved.
	 */
	public static Pessoa pessoa(long cnpjCpf) {
		Pessoa pessoa = new Pessoa();
		pessoa.setCnpjCpf(cnpjCpf);
		return pessoa;
	}

	/**
	 * Besides the given number and person, formaPagamento is always set to the fixed value "001".
	 */
	public static Pedido pedido(String numero, Pessoa pessoa) {
		Pedido p = new Pedido();
		p.setNumero(numero);
		p.setFormaPagamento("001");
		p.setPessoa(pessoa);
		return p;
	}

	/**
	 * The order and the product form the item's composite key; the item has no other fields set
	 * and is not saved.
	 */
	static PedidoProduto item(Pedido pedido, Produto produto) {
		PedidoProdutoPK pk = new PedidoProdutoPK();
		pk.setPedido(pedido);
		pk.setProduto(produto);
		PedidoProduto pp = new PedidoProduto();
		pp.setPk(pk);
		return pp;
	}

	/**
	 * Links a product to a subproduct through the composite key alone.
	 */
	static ProdutoSubproduto liga(Produto p, Subproduto s) {
		ProdutoSubproduto ps = new ProdutoSubproduto();
		ps.setPk(new ProdutoSubprodutoPK(p, s));
		return ps;
	}

	static Certificado novoCertificado(Pedido pedido, Date expiracao, Date renovacao, Date emissao) {
		Certificado certificado = new Certificado();
		certificado.setPedido(pedido);
		// Both the update and validity dates are set to the current time. Only the three dates
		// passed in are under the caller's control.
		certificado.setDataAtualizacao(new Date());
		certificado.setDataValidade(new Date());
		certificado.setDataExpiracao(expiracao);
		certificado.setDataRenovacao(renovacao);
		certificado.setDataEmissao(emissao);
		return certificado;
	}

	/**
	 * The solicitation and product make up the key, and the sindicato is set as a separate field.
	 */
	public static SolicitacaoProduto sp(Solicitacao s, Produto p, Sindicato sindicato) {
		SolicitacaoProduto sp = new SolicitacaoProduto();
		sp.setPk(new SolicitacaoProdutoPK(s, p));
		sp.setSindicato(sindicato);
		return sp;
	}

	/** An Indicador with all its NOT NULL fields. */
	public static Indicador indicador(long cpf, String email) {
		Indicador i = new Indicador();
		i.setCpf(cpf);
		// The cnpj is the cpf written as text, so for example cpf 123 gives cnpj "123". The other
		// text fields are fixed values.
		i.setCnpj(String.valueOf(cpf));
		i.setNome("Indicador");
		i.setEndereco("Rua A");
		i.setCep("70000000");
		i.setBairro("Centro");
		i.setCidade("Brasilia");
		i.setEmail(email);
		i.setSenha("x");
		return i;
	}

	/**
	 * The redemption is not saved, so the caller has to save the product and voucher first if the
	 * resgate will be stored.
	 */
	public static Resgate resgate(long cpf, Produto produto, Voucher voucher) {
		Resgate r = new Resgate();
		r.setCpf(cpf);
		r.setProdutoResgate(produto);
		r.setVoucher(voucher);
		return r;
	}
}
